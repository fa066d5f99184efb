/*
 * Connects PayActivity's cashier views to its fields. bind finds each required view by id in
 * source, casts it and assigns it on target, and unbind sets the nine fields back to null. Two
 * clickable views, the confirm button and the back icon, get debouncing listeners that both
 * forward to onViewClicked, which picks the action by view id. bind has to run once the activity's
 * layout is set, because a missing id makes the lookup fail.
 */
package com.pritedor.jwj.ui.mall;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritedor.jwj.R;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_surplus_time, "field 'tvSurplusTime'");
    target.tvSurplusTime = finder.castView(view, R.id.tv_surplus_time, "field 'tvSurplusTime'");
    view = finder.findRequiredView(source, R.id.tv_sum_price, "field 'tvSumPrice'");
    target.tvSumPrice = finder.castView(view, R.id.tv_sum_price, "field 'tvSumPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.rg_pay_way, "field 'rgPayWay'");
    target.rgPayWay = finder.castView(view, R.id.rg_pay_way, "field 'rgPayWay'");
    // The description names both the field and the method, so a failed lookup reports everything
    // that depends on this id.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_bank_card, "field 'rbBankCard'");
    target.rbBankCard = finder.castView(view, R.id.rb_bank_card, "field 'rbBankCard'");
    view = finder.findRequiredView(source, R.id.rb_wechat, "field 'rbWechat'");
    target.rbWechat = finder.castView(view, R.id.rb_wechat, "field 'rbWechat'");
    view = finder.findRequiredView(source, R.id.rb_alipay, "field 'rbAlipay'");
    target.rbAlipay = finder.castView(view, R.id.rb_alipay, "field 'rbAlipay'");
    // The back icon has no field, only a listener. It is looked up solely to attach the click
    // handler, and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvSurplusTime = null;
    target.tvSumPrice = null;
    target.tvOrderNum = null;
    target.rgPayWay = null;
    target.tvConfirm = null;
    target.rbBankCard = null;
    target.rbWechat = null;
    target.rbAlipay = null;
  }
}
