/*
 * ButterKnife view binder for the goods row holder of the order adapter. `bind` finds the image,
 * title, spec, minus, count and plus views by id and stores each one in the holder. `unbind`
 * clears the same six fields.
 */
package com.pritedor.jwj.ui.mall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class MakeOrderAdapter$GoodsViewHoder$$ViewBinder<T extends MakeOrderAdapter.GoodsViewHoder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // The views are required, so a layout without any of these ids fails here, and the error names
    // the field.
    View view;
    view = finder.findRequiredView(source, R.id.iv_wine, "field 'ivWine'");
    target.ivWine = finder.castView(view, R.id.iv_wine, "field 'ivWine'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_spec, "field 'tvSpec'");
    target.tvSpec = finder.castView(view, R.id.tv_spec, "field 'tvSpec'");
    view = finder.findRequiredView(source, R.id.tv_minus, "field 'tvMinus'");
    target.tvMinus = finder.castView(view, R.id.tv_minus, "field 'tvMinus'");
    view = finder.findRequiredView(source, R.id.tv_calculate, "field 'tvCalculate'");
    target.tvCalculate = finder.castView(view, R.id.tv_calculate, "field 'tvCalculate'");
    view = finder.findRequiredView(source, R.id.tv_plus, "field 'tvPlus'");
    target.tvPlus = finder.castView(view, R.id.tv_plus, "field 'tvPlus'");
  }

  /**
   * Clearing these fields releases the holder's hold on the row's views.
   */
  @Override
  public void unbind(T target) {
    target.ivWine = null;
    target.tvTitle = null;
    target.tvSpec = null;
    target.tvMinus = null;
    target.tvCalculate = null;
    target.tvPlus = null;
  }
}
