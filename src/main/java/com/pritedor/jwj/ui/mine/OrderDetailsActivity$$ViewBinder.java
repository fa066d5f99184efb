/*
 * Connects an OrderDetailsActivity to its inflated layout. bind looks up each view id in source
 * through the Finder, casts it to the type of the matching field and stores it on the target. It
 * also wires three views to the target's onViewClicked. unbind clears the same 27 fields so the
 * activity no longer holds its views. bind must run after the layout has been set on source and
 * before any field is read, and unbind only after bind.
 */
package com.pritedor.jwj.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritedor.jwj.R;

public class OrderDetailsActivity$$ViewBinder<T extends com.pritedor.jwj.ui.mine.OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView raises an exception naming the quoted
    // field or method when the id is absent from source, so a layout missing any of these ids
    // stops bind at that point and leaves every later field unset.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // castView casts the found view to the declared field type; the quoted description is used
    // only in the error raised when that cast fails.
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
    target.ivShow = finder.castView(view, R.id.iv_show, "field 'ivShow'");
    // A tap on the show icon goes to onViewClicked, which hides the message overlay and reloads
    // the details. The debouncing listener ignores a further click that arrives before the current
    // one has been handled, so a quick double tap does not start two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tvShow'");
    target.tvShow = finder.castView(view, R.id.tv_show, "field 'tvShow'");
    view = finder.findRequiredView(source, R.id.rl_show, "field 'rlShow'");
    target.rlShow = finder.castView(view, R.id.rl_show, "field 'rlShow'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.iv_wine, "field 'ivWine'");
    target.ivWine = finder.castView(view, R.id.iv_wine, "field 'ivWine'");
    view = finder.findRequiredView(source, R.id.tv_wine_name, "field 'tvWineName'");
    target.tvWineName = finder.castView(view, R.id.tv_wine_name, "field 'tvWineName'");
    view = finder.findRequiredView(source, R.id.tv_spec, "field 'tvSpec'");
    target.tvSpec = finder.castView(view, R.id.tv_spec, "field 'tvSpec'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_buy_num, "field 'tvBuyNum'");
    target.tvBuyNum = finder.castView(view, R.id.tv_buy_num, "field 'tvBuyNum'");
    view = finder.findRequiredView(source, R.id.tv_score_type, "field 'tvScoreType'");
    target.tvScoreType = finder.castView(view, R.id.tv_score_type, "field 'tvScoreType'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_express, "field 'tvExpress'");
    target.tvExpress = finder.castView(view, R.id.tv_express, "field 'tvExpress'");
    view = finder.findRequiredView(source, R.id.tv_order_type, "field 'tvOrderType'");
    target.tvOrderType = finder.castView(view, R.id.tv_order_type, "field 'tvOrderType'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = finder.castView(view, R.id.tv_service, "field 'tvService'");
    // The service text goes through the same handler, which tells the three click sources apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    // The divider field is a plain View, so no cast is needed and the found view is stored
    // directly.
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.tv_sell_time, "field 'tvSellTime'");
    target.tvSellTime = finder.castView(view, R.id.tv_sell_time, "field 'tvSellTime'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_deposit, "field 'tvDeposit'");
    target.tvDeposit = finder.castView(view, R.id.tv_deposit, "field 'tvDeposit'");
    view = finder.findRequiredView(source, R.id.ll_deposit, "field 'llDeposit'");
    target.llDeposit = finder.castView(view, R.id.ll_deposit, "field 'llDeposit'");
    view = finder.findRequiredView(source, R.id.tv_tail_price, "field 'tvTailPrice'");
    target.tvTailPrice = finder.castView(view, R.id.tv_tail_price, "field 'tvTailPrice'");
    view = finder.findRequiredView(source, R.id.ll_tail, "field 'llTail'");
    target.llTail = finder.castView(view, R.id.ll_tail, "field 'llTail'");
    // The back icon is bound only for its click and has no field, which is why unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls every field that bind set. The click listeners attached in bind are left on their views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.ivShow = null;
    target.tvShow = null;
    target.rlShow = null;
    target.tvMobile = null;
    target.tvName = null;
    target.tvAddress = null;
    target.ivWine = null;
    target.tvWineName = null;
    target.tvSpec = null;
    target.tvNum = null;
    target.tvBuyNum = null;
    target.tvScoreType = null;
    target.tvScore = null;
    target.tvExpress = null;
    target.tvOrderType = null;
    target.tvAmount = null;
    target.tvOrderNo = null;
    target.tvService = null;
    target.rlAddress = null;
    target.vDivider = null;
    target.tvSellTime = null;
    target.tvOrderStatus = null;
    target.tvDeposit = null;
    target.llDeposit = null;
    target.tvTailPrice = null;
    target.llTail = null;
  }
}
