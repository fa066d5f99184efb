/*
 * Binds AddressSaveActivity's form: the save button, title, name, mobile, area, detail-address and
 * default-checkbox views are found by id and cast into fields. Save, area and back get debounced
 * listeners, and all three call onViewClicked(View), which tells them apart by id. unbind clears
 * every field that bind set.
 */
package com.pritedor.jwj.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritedor.jwj.R;

public class AddressSaveActivity$$ViewBinder<T extends com.pritedor.jwj.ui.mine.AddressSaveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tv_setting is both a stored field and a click target, so it is cast first and then given a
    // listener.
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.et_mobile, "field 'etMobile'");
    // tv_area is likewise stored, to show the chosen region, and also clickable, to open region
    // selection.
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_details, "field 'etDetails'");
    target.etDetails = finder.castView(view, R.id.et_details, "field 'etDetails'");
    view = finder.findRequiredView(source, R.id.cb_default, "field 'cbDefault'");
    target.cbDefault = finder.castView(view, R.id.cb_default, "field 'cbDefault'");
    // Back is a click target only, so no field holds it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * All seven fields set in bind are nulled here.
   */
  @Override
  public void unbind(T target) {
    target.tvSetting = null;
    target.tvTitle = null;
    target.etName = null;
    target.etMobile = null;
    target.tvArea = null;
    target.etDetails = null;
    target.cbDefault = null;
  }
}
