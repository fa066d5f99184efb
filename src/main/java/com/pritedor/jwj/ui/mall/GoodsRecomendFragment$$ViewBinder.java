/*
 * Connects GoodsRecomendFragment's five view fields to an inflated layout and sends taps on the
 * retry image back into the fragment. bind looks up each id in source through the Finder, casts
 * the view to the field's type and stores it. unbind clears the same five fields, so the fragment
 * no longer holds those views. bind must run before any field is read.
 */
package com.pritedor.jwj.ui.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritedor.jwj.R;

public class GoodsRecomendFragment$$ViewBinder<T extends GoodsRecomendFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the id is missing from source, and
    // castView throws if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.rlv_goods_recomend, "field 'rlvGoodsRecomend'");
    target.rlvGoodsRecomend = finder.castView(view, R.id.rlv_goods_recomend, "field 'rlvGoodsRecomend'");
    view = finder.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
    target.ivShow = finder.castView(view, R.id.iv_show, "field 'ivShow'");
    // The debouncing listener drops a rapid second tap, so a burst of taps on the retry image
    // starts a single reload.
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
    target.rlvGoodsRecomend = null;
    target.ivShow = null;
    target.ivLoading = null;
    target.tvShow = null;
    target.llShow = null;
  }
}
