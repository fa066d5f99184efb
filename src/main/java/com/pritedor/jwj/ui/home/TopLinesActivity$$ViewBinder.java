/*
 * Binds TopLinesActivity's tab layout and pager fields from its layout and makes the back image
 * call onViewClicked(), which takes no view argument; unbind clears both fields.
 */
package com.pritedor.jwj.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritedor.jwj.R;

public class TopLinesActivity$$ViewBinder<T extends TopLinesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tlTopLines = finder.castView(finder.findRequiredView(source, R.id.tl_top_lines, "field 'tlTopLines'"), R.id.tl_top_lines, "field 'tlTopLines'");
    target.vpTopLines = finder.castView(finder.findRequiredView(source, R.id.vp_top_lines, "field 'vpTopLines'"), R.id.vp_top_lines, "field 'vpTopLines'");
    // iv_back has no field, so only its debounced click listener is attached.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tlTopLines = null;
    target.vpTopLines = null;
  }
}
