/*
 * Attaches WebViewActivity's title, web view and progress bar fields to the views in a source, and
 * sends clicks on iv_back to target.onViewClicked, which takes no argument. unbind clears the
 * three fields and leaves the listener in place.
 */
package com.pritedor.jwj.ui.base;

import android.view.View;

import com.pritedor.jwj.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.wv_details, "field 'wvDetails'");
    target.wvDetails = finder.castView(view, R.id.wv_details, "field 'wvDetails'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
    // iv_back has no field; only a debouncing listener is attached.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.wvDetails = null;
    target.pbLoading = null;
  }
}
