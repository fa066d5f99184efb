/*
 * Looks up the avatar, nickname, quantity and date views of a purchase-record row by id and stores
 * them in the holder. It fails, naming the field, if a view is missing or has the wrong type.
 * `unbind` sets the same four fields back to null.
 */
package com.pritedor.jwj.ui.mall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class BuyRecordAdapter$BuyRecordViewHoder$$ViewBinder<T extends BuyRecordAdapter.BuyRecordViewHoder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only in the error messages of `findRequiredView` and
    // `castView`.
    view = finder.findRequiredView(source, R.id.iv_avator, "field 'ivAvator'");
    target.ivAvator = finder.castView(view, R.id.iv_avator, "field 'ivAvator'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_buy_no, "field 'tvBuyNo'");
    target.tvBuyNo = finder.castView(view, R.id.tv_buy_no, "field 'tvBuyNo'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
  }

  @Override
  public void unbind(T target) {
    // After `unbind`, the holder must be bound again before its fields are used.
    target.ivAvator = null;
    target.tvNickname = null;
    target.tvBuyNo = null;
    target.tvDate = null;
  }
}
