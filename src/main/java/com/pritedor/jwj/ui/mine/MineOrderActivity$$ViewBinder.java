/*
 * Wires MineOrderActivity's title, tab layout and pager fields to its layout, and makes the back
 * button forward to target.onViewClicked(). unbind clears the three fields, while the back
 * listener stays on its view.
 */
package com.pritedor.jwj.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritedor.jwj.R;

public class MineOrderActivity$$ViewBinder<T extends com.pritedor.jwj.ui.mine.MineOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tl_order, "field 'tlOrder'");
    target.tlOrder = finder.castView(view, R.id.tl_order, "field 'tlOrder'");
    view = finder.findRequiredView(source, R.id.vp_order, "field 'vpOrder'");
    target.vpOrder = finder.castView(view, R.id.vp_order, "field 'vpOrder'");
    // The back button is bound only for clicks, so it has no field and unbind leaves it alone.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument handler, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tlOrder = null;
    target.vpOrder = null;
  }
}
