/*
 * Binds MineOrderFragment's five view fields from a layout and wires the iv_show view's click to
 * the fragment's retry handler. bind looks up each id in source, casts the view to the field's
 * type and assigns it, and findRequiredView fails with the quoted description when an id is
 * absent. unbind nulls the same five fields so the fragment holds no views after teardown.
 */
package com.pritedor.jwj.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritedor.jwj.R;

public class MineOrderFragment$$ViewBinder<T extends MineOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlv_mine_order, "field 'rlvMineOrder'");
    target.rlvMineOrder = finder.castView(view, R.id.rlv_mine_order, "field 'rlvMineOrder'");
    view = finder.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
    target.ivShow = finder.castView(view, R.id.iv_show, "field 'ivShow'");
    // The debouncing listener drops rapid repeat taps, so a burst of taps on the error image
    // starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.iv_loading, "field 'ivLoading'");
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tvShow'");
    target.tvShow = finder.castView(view, R.id.tv_show, "field 'tvShow'");
    view = finder.findRequiredView(source, R.id.ll_show, "field 'llShow'");
    target.llShow = finder.castView(view, R.id.ll_show, "field 'llShow'");
  }

  @Override public void unbind(T target) {
    target.rlvMineOrder = null;
    target.ivShow = null;
    target.ivLoading = null;
    target.tvShow = null;
    target.llShow = null;
  }
}
