/*
 * Wires the seven views of a DistributorTradeAdapter holder: the product name, amount, brokerage,
 * nickname, date and state text views, plus the llList row layout. Each view is looked up by id in
 * the item layout with findRequiredView, which names the quoted field when it reports a missing
 * view. The view is then cast to its field's type.
 */
package com.pritedor.jwj.ui.mine.adapter;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class DistributorTradeAdapter$DistributorTradeViewHolder$$ViewBinder<T extends DistributorTradeAdapter.DistributorTradeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvProductName = finder.castView(finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'"), R.id.tv_product_name, "field 'tvProductName'");
    target.tvAmount = finder.castView(finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'");
    target.tvBrokerage = finder.castView(finder.findRequiredView(source, R.id.tv_brokerage, "field 'tvBrokerage'"), R.id.tv_brokerage, "field 'tvBrokerage'");
    target.tvNickname = finder.castView(finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'");
    target.tvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    target.tvState = finder.castView(finder.findRequiredView(source, R.id.tv_state, "field 'tvState'"), R.id.tv_state, "field 'tvState'");
    target.llList = finder.castView(finder.findRequiredView(source, R.id.ll_list, "field 'llList'"), R.id.ll_list, "field 'llList'");
  }

  /**
   * Unbinding nulls all seven fields, so the holder no longer refers to the item views. Any use of
   * these fields before the next bind finds null.
   */
  @Override public void unbind(T target) {
    target.tvProductName = null;
    target.tvAmount = null;
    target.tvBrokerage = null;
    target.tvNickname = null;
    target.tvDate = null;
    target.tvState = null;
    target.llList = null;
  }
}
