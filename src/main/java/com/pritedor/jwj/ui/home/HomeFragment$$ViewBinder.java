/*
 * Connects HomeFragment's annotated fields to views in the inflated layout by resource id, and
 * sends clicks on iv_show, iv_find and iv_scan to the one onViewClicked method, which tells them
 * apart by view id. Every lookup is required, so bind must run on a layout that already contains
 * all these ids. unbind clears the six view fields.
 */
package com.pritedor.jwj.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritedor.jwj.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is not in the layout, and castView throws if the view is
    // not the field's type; the quoted text names the field in either error.
    target.xlvHome = finder.castView(finder.findRequiredView(source, R.id.xlv_home, "field 'xlvHome'"), R.id.xlv_home, "field 'xlvHome'");
    target.rlOpView = finder.findRequiredView(source, R.id.headerLayout, "field 'rlOpView'");
    // iv_show is looked up once, and that one view feeds both the field and the click listener.
    View view = finder.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
    target.ivShow = finder.castView(view, R.id.iv_show, "field 'ivShow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLoading = finder.castView(finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'"), R.id.iv_loading, "field 'ivLoading'");
    target.tvShow = finder.castView(finder.findRequiredView(source, R.id.tv_show, "field 'tvShow'"), R.id.tv_show, "field 'tvShow'");
    target.llShow = finder.castView(finder.findRequiredView(source, R.id.ll_show, "field 'llShow'"), R.id.ll_show, "field 'llShow'");
    ((View) finder.findRequiredView(source, R.id.iv_find, "method 'onViewClicked'"))
        .setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    ((View) finder.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'"))
        .setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on their views.
    target.xlvHome = null;
    target.rlOpView = null;
    target.ivShow = null;
    target.ivLoading = null;
    target.tvShow = null;
    target.llShow = null;
  }
}
