/*
 * Connects the wine-barn fragment to its layout. bind looks up three required views and stores
 * them in the fragment's fields, and it gives the find and scan icons click listeners that both
 * call the fragment's onViewClicked. unbind clears the three view fields so the fragment stops
 * holding views it no longer shows.
 */
package com.pritedor.jwj.ui.winebarn;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritedor.jwj.R;

public class WineBarnFragment$$ViewBinder<T extends WineBarnFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tl_barn_type, "field 'tlBarnType'");
    target.tlBarnType = finder.castView(view, R.id.tl_barn_type, "field 'tlBarnType'");
    view = finder.findRequiredView(source, R.id.vp_barn_type, "field 'vpBarnType'");
    target.vpBarnType = finder.castView(view, R.id.vp_barn_type, "field 'vpBarnType'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    // The find and scan icons share one handler, which tells them apart by the clicked view's id.
    view = finder.findRequiredView(source, R.id.iv_find, "method 'onViewClicked'");
    // ButterKnife's debouncing listener ignores repeated taps that land before the next frame, so
    // one quick double tap triggers the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the click listeners stay on their views.
    target.tlBarnType = null;
    target.vpBarnType = null;
    target.ivHead = null;
  }
}
