/*
 * Binds TopLinesFragment's list, status image, text and panel fields from its layout and sends
 * debounced clicks on the status image to onViewClicked(); unbind clears all four fields.
 */
package com.pritedor.jwj.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritedor.jwj.R;

public class TopLinesFragment$$ViewBinder<T extends TopLinesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.rlvTopLines = finder.castView(finder.findRequiredView(source, R.id.rlv_top_lines, "field 'rlvTopLines'"), R.id.rlv_top_lines, "field 'rlvTopLines'");
    // iv_show is both a field and a click target, so one lookup serves the cast and the listener.
    view = finder.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
    target.ivShow = finder.castView(view, R.id.iv_show, "field 'ivShow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvShow = finder.castView(finder.findRequiredView(source, R.id.tv_show, "field 'tvShow'"), R.id.tv_show, "field 'tvShow'");
    target.rlShow = finder.castView(finder.findRequiredView(source, R.id.rl_show, "field 'rlShow'"), R.id.rl_show, "field 'rlShow'");
  }

  @Override
  public void unbind(T target) {
    target.rlvTopLines = null;
    target.ivShow = null;
    target.tvShow = null;
    target.rlShow = null;
  }
}
