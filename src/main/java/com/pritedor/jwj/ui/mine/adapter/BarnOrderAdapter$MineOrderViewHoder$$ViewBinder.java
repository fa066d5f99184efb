/*
 * Assigns the nine views of an order row to MineOrderViewHoder fields: state, order number,
 * product image, name, capacity, quantity, total and the two action buttons. unbind sets them back
 * to null.
 */
package com.pritedor.jwj.ui.mine.adapter;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class BarnOrderAdapter$MineOrderViewHoder$$ViewBinder<T extends BarnOrderAdapter.MineOrderViewHoder>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup goes through findRequiredView, which throws with the quoted field name if the id
    // is absent. castView then casts the view to the field's declared type, so a layout whose
    // tv_state is not a TextView fails here.
    target.tvState = finder.castView(finder.findRequiredView(source, R.id.tv_state, "field 'tvState'"), R.id.tv_state, "field 'tvState'");
    target.tvOrderNum = finder.castView(finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'"), R.id.tv_order_num, "field 'tvOrderNum'");
    target.ivWine = finder.castView(finder.findRequiredView(source, R.id.iv_wine, "field 'ivWine'"), R.id.iv_wine, "field 'ivWine'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvSpec = finder.castView(finder.findRequiredView(source, R.id.tv_spec, "field 'tvSpec'"), R.id.tv_spec, "field 'tvSpec'");
    target.tvNum = finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'");
    target.tvTotalAmount = finder.castView(finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'"), R.id.tv_total_amount, "field 'tvTotalAmount'");
    target.tvRight = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'"), R.id.tv_right, "field 'tvRight'");
    target.tvLeft = finder.castView(finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'"), R.id.tv_left, "field 'tvLeft'");
  }

  /**
   * Nulling every field lets the holder drop its references to the row's views.
   */
  @Override
  public void unbind(T target) {
    target.tvState = null;
    target.tvOrderNum = null;
    target.ivWine = null;
    target.tvName = null;
    target.tvSpec = null;
    target.tvNum = null;
    target.tvTotalAmount = null;
    target.tvRight = null;
    target.tvLeft = null;
  }
}
