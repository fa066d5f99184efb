/*
 * Connects PayeeActivity's fields to the views in source and sends both the back icon and the
 * confirm button into the single onViewClicked(View) handler, which tells them apart by id. Each
 * listener is debounced, so a second tap landing before the first click's frame ends is dropped,
 * which keeps confirm from firing twice at once. unbind clears the seven text fields but leaves
 * the listeners in place.
 */
package com.pritedor.jwj.ui.mall;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritedor.jwj.R;

public class PayeeActivity$$ViewBinder<T extends com.pritedor.jwj.ui.mall.PayeeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with the quoted description when the id is missing, so every one
    // of these ids has to exist in activity_payee.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_corp, "field 'tvCorp'");
    target.tvCorp = finder.castView(view, R.id.tv_corp, "field 'tvCorp'");
    view = finder.findRequiredView(source, R.id.tv_card_no, "field 'tvCardNo'");
    target.tvCardNo = finder.castView(view, R.id.tv_card_no, "field 'tvCardNo'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_bank_address, "field 'tvBankAddress'");
    target.tvBankAddress = finder.castView(view, R.id.tv_bank_address, "field 'tvBankAddress'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_confirm is the button that sends the offline payment confirmation in the activity.
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvCorp = null;
    target.tvCardNo = null;
    target.tvBankName = null;
    target.tvBankAddress = null;
    target.tvAmount = null;
    target.tvRemark = null;
  }
}
