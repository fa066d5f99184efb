/*
 * ButterKnife view binder for the payment row holder of the order adapter. `bind` resolves
 * fourteen views by id and assigns each to its field: the normal order block, the pre-sale block,
 * the remark input and the agreement toggle. `unbind` nulls the same fields. The adapter reads all
 * of them while it binds the payment row, so every one of these views must be present in that
 * row's layout.
 */
package com.pritedor.jwj.ui.mall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class MakeOrderAdapter$PaymentViewHoder$$ViewBinder<T extends MakeOrderAdapter.PaymentViewHoder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // Each lookup is required, so the first missing id fails the bind and names the field in the
    // error. `castView` casts to the field's own type, for example `EditText` for the remark and
    // `ToggleButton` for the agreement.
    View view;
    view = finder.findRequiredView(source, R.id.tv_sell_rules, "field 'tvSellRules'");
    target.tvSellRules = finder.castView(view, R.id.tv_sell_rules, "field 'tvSellRules'");
    view = finder.findRequiredView(source, R.id.tv_score_type, "field 'tvScoreType'");
    target.tvScoreType = finder.castView(view, R.id.tv_score_type, "field 'tvScoreType'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_freight, "field 'tvFreight'");
    target.tvFreight = finder.castView(view, R.id.tv_freight, "field 'tvFreight'");
    view = finder.findRequiredView(source, R.id.tv_sum_price, "field 'tvSumPrice'");
    target.tvSumPrice = finder.castView(view, R.id.tv_sum_price, "field 'tvSumPrice'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.ll_order, "field 'llOrder'");
    target.llOrder = finder.castView(view, R.id.ll_order, "field 'llOrder'");
    view = finder.findRequiredView(source, R.id.tv_presell_end, "field 'tvPresellEnd'");
    target.tvPresellEnd = finder.castView(view, R.id.tv_presell_end, "field 'tvPresellEnd'");
    // The agreement toggle is read by the adapter to set its not-agreed flag. A layout that has
    // this id on a view that is not a `ToggleButton` fails at the cast.
    view = finder.findRequiredView(source, R.id.tb_agree, "field 'tbAgree'");
    target.tbAgree = finder.castView(view, R.id.tb_agree, "field 'tbAgree'");
    view = finder.findRequiredView(source, R.id.tv_deposit, "field 'tvDeposit'");
    target.tvDeposit = finder.castView(view, R.id.tv_deposit, "field 'tvDeposit'");
    view = finder.findRequiredView(source, R.id.ll_presell_order, "field 'llPresellOrder'");
    target.llPresellOrder = finder.castView(view, R.id.ll_presell_order, "field 'llPresellOrder'");
    view = finder.findRequiredView(source, R.id.tv_tail_price, "field 'tvTailPrice'");
    target.tvTailPrice = finder.castView(view, R.id.tv_tail_price, "field 'tvTailPrice'");
    view = finder.findRequiredView(source, R.id.tv_express, "field 'tvExpress'");
    target.tvExpress = finder.castView(view, R.id.tv_express, "field 'tvExpress'");
  }

  /**
   * Nulling every field keeps a recycled or detached holder from holding on to the views.
   */
  @Override
  public void unbind(T target) {
    target.tvSellRules = null;
    target.tvScoreType = null;
    target.tvPrice = null;
    target.tvScore = null;
    target.tvFreight = null;
    target.tvSumPrice = null;
    target.etRemark = null;
    target.llOrder = null;
    target.tvPresellEnd = null;
    target.tbAgree = null;
    target.tvDeposit = null;
    target.llPresellOrder = null;
    target.tvTailPrice = null;
    target.tvExpress = null;
  }
}
