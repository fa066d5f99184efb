/*
 * Binds NewsDetailsActivity's four view fields by layout id and sends clicks on rb_like and
 * iv_back to onViewClicked through debouncing listeners, which drop rapid repeat clicks. unbind
 * clears the fields but leaves the listeners in place.
 */
package com.pritedor.jwj.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritedor.jwj.R;

public class NewsDetailsActivity$$ViewBinder<T extends NewsDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvWatcher = finder.castView(finder.findRequiredView(source, R.id.tv_watcher, "field 'tvWatcher'"), R.id.tv_watcher, "field 'tvWatcher'");
    // rb_like serves as both a field and a click source, so one required lookup feeds both. A
    // missing id or a wrong view type throws, with the quoted field in the message.
    View view = finder.findRequiredView(source, R.id.rb_like, "field 'rbLike' and method 'onViewClicked'");
    target.rbLike = finder.castView(view, R.id.rb_like, "field 'rbLike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDetails = finder.castView(finder.findRequiredView(source, R.id.tv_details, "field 'tvDetails'"), R.id.tv_details, "field 'tvDetails'");
    ((View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'"))
        .setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvWatcher = null;
    target.rbLike = null;
    target.tvDetails = null;
  }
}
