/*
 * ButterKnife view binder for the address row holder of the order adapter. `bind` looks up five
 * views in the source and stores each in its matching holder field, and `unbind` clears those
 * fields.
 */
package com.pritedor.jwj.ui.mall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class MakeOrderAdapter$AddressViewHoder$$ViewBinder<T extends MakeOrderAdapter.AddressViewHoder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // `findRequiredView` fails with the quoted field name if an id is missing from the inflated
    // layout, and `castView` converts the found view to the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.tv_select_address, "field 'tvSelectAddress'");
    target.tvSelectAddress = finder.castView(view, R.id.tv_select_address, "field 'tvSelectAddress'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
  }

  /**
   * Setting every field to null drops the holder's references to the views.
   */
  @Override
  public void unbind(T target) {
    target.tvSelectAddress = null;
    target.tvMobile = null;
    target.tvName = null;
    target.tvAddress = null;
    target.rlAddress = null;
  }
}
