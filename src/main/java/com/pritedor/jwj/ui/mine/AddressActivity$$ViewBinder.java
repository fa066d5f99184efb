/*
 * Binds AddressActivity's address list and title view by id into its fields. It hooks the back
 * button, through a debounced listener, to the no-argument onViewClicked. unbind nulls the two
 * fields.
 */
package com.pritedor.jwj.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritedor.jwj.R;

public class AddressActivity$$ViewBinder<T extends com.pritedor.jwj.ui.mine.AddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlv_address, "field 'rlvAddress'");
    target.rlvAddress = finder.castView(view, R.id.rlv_address, "field 'rlvAddress'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The back button is a click target only; the handler takes no view because only this one id
    // is wired to it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rlvAddress = null;
    target.tvTitle = null;
  }
}
