/*
 * Binds MineWineBarnFragment's four view fields and routes five views' clicks to its single
 * onViewClicked(View), which tells them apart by id. tv_check_barn is both a field and a click
 * source. tv_check_order, rl_unpay, rl_unstore and rl_store are looked up only so a listener can
 * be attached, and they are kept in no field. Each lookup fails with its quoted description if the
 * id is missing from source, and unbind nulls only the four stored fields.
 */
package com.pritedor.jwj.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritedor.jwj.R;

public class MineWineBarnFragment$$ViewBinder<T extends MineWineBarnFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_check_barn, "field 'tvCheckBarn' and method 'onViewClicked'");
    target.tvCheckBarn = finder.castView(view, R.id.tv_check_barn, "field 'tvCheckBarn'");
    // Passes the clicked view through, because onViewClicked switches on its id; debouncing drops
    // quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlv_wine_pic, "field 'rlvWinePic'");
    target.rlvWinePic = finder.castView(view, R.id.rlv_wine_pic, "field 'rlvWinePic'");
    view = finder.findRequiredView(source, R.id.tv_unpay, "field 'tvUnpay'");
    target.tvUnpay = finder.castView(view, R.id.tv_unpay, "field 'tvUnpay'");
    view = finder.findRequiredView(source, R.id.tv_unstore, "field 'tvUnstore'");
    target.tvUnstore = finder.castView(view, R.id.tv_unstore, "field 'tvUnstore'");
    // A description of just "method" marks a click-only view, which must exist but is stored in no
    // field.
    view = finder.findRequiredView(source, R.id.tv_check_order, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_unpay, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_unstore, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_store, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvCheckBarn = null;
    target.rlvWinePic = null;
    target.tvUnpay = null;
    target.tvUnstore = null;
  }
}
