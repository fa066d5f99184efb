/*
 * Connects PersonalFragment's layout to five fields and ten click targets. bind finds each view by
 * id and casts the five into the target's fields. Each of the ten gets a debounced listener that
 * forwards the view to onViewClicked, which tells them apart by id. unbind clears the five fields
 * only, and the listeners stay on their views.
 */
package com.pritedor.jwj.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritedor.jwj.R;

public class PersonalFragment$$ViewBinder<T extends com.pritedor.jwj.ui.mine.PersonalFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field or method when the view tree lacks
    // that id, so every id here must exist in fragment_personal.
    view = finder.findRequiredView(source, R.id.rlv_collect, "field 'rlvCollect'");
    // castView casts to the field's declared type. A layout view of a different class fails here,
    // with the field named in the error.
    target.rlvCollect = finder.castView(view, R.id.rlv_collect, "field 'rlvCollect'");
    view = finder.findRequiredView(source, R.id.tv_unpay, "field 'tvUnpay'");
    target.tvUnpay = finder.castView(view, R.id.tv_unpay, "field 'tvUnpay'");
    view = finder.findRequiredView(source, R.id.tv_unship, "field 'tvUnship'");
    target.tvUnship = finder.castView(view, R.id.tv_unship, "field 'tvUnship'");
    view = finder.findRequiredView(source, R.id.tv_unreceive, "field 'tvUnreceive'");
    target.tvUnreceive = finder.castView(view, R.id.tv_unreceive, "field 'tvUnreceive'");
    view = finder.findRequiredView(source, R.id.tv_service, "field 'tvService'");
    target.tvService = finder.castView(view, R.id.tv_service, "field 'tvService'");
    // All ten click targets route to the same method, so each needs a matching case in
    // onViewClicked to do anything.
    view = finder.findRequiredView(source, R.id.rl_cart, "method 'onViewClicked'");
    // The debounced listener ignores further clicks until it re-enables itself after the current
    // one, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_service, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_account_details, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_distributor, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check_order, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check_goods, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_unpay, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_undelivery, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_unreceive, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_finish, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The click listeners remain on their views and still point at
    // the target.
    target.rlvCollect = null;
    target.tvUnpay = null;
    target.tvUnship = null;
    target.tvUnreceive = null;
    target.tvService = null;
  }
}
