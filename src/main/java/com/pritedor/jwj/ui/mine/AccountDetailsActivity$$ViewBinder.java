/*
 * Connects AccountDetailsActivity to its layout. bind finds each required view by id in source and
 * casts four of them into the target's fields. It then attaches debounced click listeners to four
 * ids, and each listener forwards to the single onViewClicked(View), which tells the clicks apart
 * by view id. unbind nulls those four fields again.
 */
package com.pritedor.jwj.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritedor.jwj.R;

public class AccountDetailsActivity$$ViewBinder<T extends com.pritedor.jwj.ui.mine.AccountDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avator, "field 'ivAvator'");
    target.ivAvator = finder.castView(view, R.id.iv_avator, "field 'ivAvator'");
    view = finder.findRequiredView(source, R.id.tv_blance, "field 'tvBlance'");
    target.tvBlance = finder.castView(view, R.id.tv_blance, "field 'tvBlance'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    // tv_withdraw is both a stored field and a click target, so the same view is cast into
    // tvWithdraw and then given a listener; the description string names both uses for the error
    // raised if the view is missing.
    view = finder.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = finder.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id and the two after it are click targets only, so their views are not kept on the
    // target.
    view = finder.findRequiredView(source, R.id.tv_withdraw_record, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_score_details, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the four fields set in bind are cleared; the listener-only views never had a field.
   */
  @Override
  public void unbind(T target) {
    target.ivAvator = null;
    target.tvBlance = null;
    target.tvScore = null;
    target.tvWithdraw = null;
  }
}
