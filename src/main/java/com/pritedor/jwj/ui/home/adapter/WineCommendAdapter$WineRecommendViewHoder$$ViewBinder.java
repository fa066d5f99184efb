/*
 * Looks up the two titles and two images of a recommendation holder by id in its item view, casts
 * each to its field type and assigns it. Each lookup is required, so a layout lacking one of these
 * ids fails at bind time. unbind sets all four fields back to null.
 */
package com.pritedor.jwj.ui.home.adapter;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class WineCommendAdapter$WineRecommendViewHoder$$ViewBinder<T extends WineCommendAdapter.WineRecommendViewHoder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tvMainTitle = finder.castView(finder.findRequiredView(source, R.id.tv_main_title, "field 'tvMainTitle'"), R.id.tv_main_title, "field 'tvMainTitle'");
    target.tvSecondTitle = finder.castView(finder.findRequiredView(source, R.id.tv_second_title, "field 'tvSecondTitle'"), R.id.tv_second_title, "field 'tvSecondTitle'");
    target.ivPic = finder.castView(finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'"), R.id.iv_pic, "field 'ivPic'");
    target.ivThumbPic = finder.castView(finder.findRequiredView(source, R.id.iv_thumb_pic, "field 'ivThumbPic'"), R.id.iv_thumb_pic, "field 'ivThumbPic'");
  }

  @Override public void unbind(T target) {
    target.tvMainTitle = null;
    target.tvSecondTitle = null;
    target.ivPic = null;
    target.ivThumbPic = null;
  }
}
