/*
 * Connects the recommendation tab's layout to WineCommendFragment. bind stores five required views
 * in the fragment's fields and attaches a debounced listener only to the retry image, which calls
 * the no-argument onViewClicked. unbind clears the same five fields.
 */
package com.pritedor.jwj.ui.mall;

import android.view.View;

import com.pritedor.jwj.R;

public class WineCommendFragment$$ViewBinder<T extends com.pritedor.jwj.ui.mall.WineCommendFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws if its id is missing from source or has the wrong type, and the quoted
   * field name goes into the error message.
   */
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlv_wine_recommend, "field 'rlvWineRecommend'");
    target.rlvWineRecommend = finder.castView(view, R.id.rlv_wine_recommend, "field 'rlvWineRecommend'");
    view = finder.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
    target.ivShow = finder.castView(view, R.id.iv_show, "field 'ivShow'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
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

  /**
   * Clears every field that bind set.
   */
  @Override
  public void unbind(T target) {
    target.rlvWineRecommend = null;
    target.ivShow = null;
    target.ivLoading = null;
    target.tvShow = null;
    target.llShow = null;
  }
}
