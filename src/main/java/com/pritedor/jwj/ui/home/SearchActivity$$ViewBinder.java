/*
 * Binds SearchActivity's input, tab strip, pager and label list by layout id. It also wires
 * iv_back and tv_cancel, which have no fields, straight to onViewClicked with debouncing
 * listeners. Each lookup is required, so a layout lacking any of these ids makes bind throw.
 */
package com.pritedor.jwj.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritedor.jwj.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // castView casts the found view to the field's declared type, and a mismatch throws an error
    // that names the field.
    target.etSearch = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
    target.tlSearchType = finder.castView(finder.findRequiredView(source, R.id.tl_search_type, "field 'tlSearchType'"), R.id.tl_search_type, "field 'tlSearchType'");
    target.vpSearchType = finder.castView(finder.findRequiredView(source, R.id.vp_search_type, "field 'vpSearchType'"), R.id.vp_search_type, "field 'vpSearchType'");
    target.rlvSearchLabel = finder.castView(finder.findRequiredView(source, R.id.rlv_search_label, "field 'rlvSearchLabel'"), R.id.rlv_search_label, "field 'rlvSearchLabel'");
    ((View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'"))
        .setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    ((View) finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'"))
        .setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The two click listeners outlive unbind; only the four fields are cleared.
   */
  @Override
  public void unbind(T target) {
    target.etSearch = null;
    target.tlSearchType = null;
    target.vpSearchType = null;
    target.rlvSearchLabel = null;
  }
}
