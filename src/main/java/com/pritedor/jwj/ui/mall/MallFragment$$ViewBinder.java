/*
 * Wires MallFragment's header and tab views into its fields. bind looks up each view by id in
 * source, casts it to the field's type and stores it on target. unbind clears those same six
 * fields. The find and scan icons each get a debouncing click listener that calls the one
 * onViewClicked, which tells them apart by view id. bind must run after the layout exists, because
 * every lookup here is required.
 */
package com.pritedor.jwj.ui.mall;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.pritedor.jwj.R;

public class MallFragment$$ViewBinder<T extends MallFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the affected field in that error.
    view = finder.findRequiredView(source, R.id.tl_wine_type, "field 'tlWineType'");
    target.tlWineType = finder.castView(view, R.id.tl_wine_type, "field 'tlWineType'");
    view = finder.findRequiredView(source, R.id.vp_wine_type, "field 'vpWineType'");
    target.vpWineType = finder.castView(view, R.id.vp_wine_type, "field 'vpWineType'");
    view = finder.findRequiredView(source, R.id.headerLayout, "field 'headerLayout'");
    target.headerLayout = finder.castView(view, R.id.headerLayout, "field 'headerLayout'");
    view = finder.findRequiredView(source, R.id.iv_find, "field 'ivFind' and method 'onViewClicked'");
    target.ivFind = finder.castView(view, R.id.iv_find, "field 'ivFind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = finder.castView(view, R.id.iv_scan, "field 'ivScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here. The click listeners set in bind stay attached to the
    // views.
    target.tlWineType = null;
    target.vpWineType = null;
    target.headerLayout = null;
    target.ivFind = null;
    target.ivScan = null;
    target.ivLogo = null;
  }
}
