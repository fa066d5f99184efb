/*
 * Connects the ten views of a ShopCartViewHolder row to its fields. bind finds each view by id in
 * source and casts it to the field's type, and unbind sets every one of those fields back to null.
 * Each lookup is required, so a layout missing any of these ids makes bind fail with the quoted
 * field name in the message.
 */
package com.pritedor.jwj.ui.mall.adapter;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class ShopCartAdapter$ShopCartViewHolder$$ViewBinder<T extends ShopCartAdapter.ShopCartViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // castView converts the found View to the declared field type, here a CheckBox, and uses the
    // id and label in its error.
    target.cbCheck = finder.castView(finder.findRequiredView(source, R.id.cb_check, "field 'cbCheck'"), R.id.cb_check, "field 'cbCheck'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvSpec = finder.castView(finder.findRequiredView(source, R.id.tv_spec, "field 'tvSpec'"), R.id.tv_spec, "field 'tvSpec'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.tvMinus = finder.castView(finder.findRequiredView(source, R.id.tv_minus, "field 'tvMinus'"), R.id.tv_minus, "field 'tvMinus'");
    target.tvCalculate = finder.castView(finder.findRequiredView(source, R.id.tv_calculate, "field 'tvCalculate'"), R.id.tv_calculate, "field 'tvCalculate'");
    target.tvPlus = finder.castView(finder.findRequiredView(source, R.id.tv_plus, "field 'tvPlus'"), R.id.tv_plus, "field 'tvPlus'");
    // vDivider is declared as a plain View, so it is assigned without castView.
    target.vDivider = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.ivWine = finder.castView(finder.findRequiredView(source, R.id.iv_wine, "field 'ivWine'"), R.id.iv_wine, "field 'ivWine'");
    target.tvShelves = finder.castView(finder.findRequiredView(source, R.id.tv_shelves, "field 'tvShelves'"), R.id.tv_shelves, "field 'tvShelves'");
  }

  @Override
  public void unbind(T target) {
    // All ten fields are cleared, so the holder has to be bound again before its views are
    // touched.
    target.cbCheck = null;
    target.tvName = null;
    target.tvSpec = null;
    target.tvPrice = null;
    target.tvMinus = null;
    target.tvCalculate = null;
    target.tvPlus = null;
    target.vDivider = null;
    target.ivWine = null;
    target.tvShelves = null;
  }
}
