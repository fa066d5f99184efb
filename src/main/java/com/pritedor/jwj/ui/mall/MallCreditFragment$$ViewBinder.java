/*
 * Connects MallCreditFragment's refreshable list, its overlay views and its retry image to the
 * inflated layout. bind looks up each id through the Finder, which throws with the quoted text if
 * a view is missing or has the wrong type, and stores the cast view in the fragment's field.
 * unbind nulls the same five fields.
 */
package com.pritedor.jwj.ui.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pritedor.jwj.R;

public class MallCreditFragment$$ViewBinder<T extends MallCreditFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlv_mall_credit, "field 'rlvMallCredit'");
    target.rlvMallCredit = finder.castView(view, R.id.rlv_mall_credit, "field 'rlvMallCredit'");
    view = finder.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
    target.ivShow = finder.castView(view, R.id.iv_show, "field 'ivShow'");
    // Taps on the retry image reach onViewClicked through a debouncing listener, so a rapid double
    // tap triggers one refresh, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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

  @Override
  public void unbind(T target) {
    target.rlvMallCredit = null;
    target.ivShow = null;
    target.ivLoading = null;
    target.tvShow = null;
    target.llShow = null;
  }
}
