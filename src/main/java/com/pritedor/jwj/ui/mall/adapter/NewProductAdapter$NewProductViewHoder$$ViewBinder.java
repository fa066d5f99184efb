/*
 * Fills the image, price and title fields of a NewProductViewHoder from the views found in source,
 * failing on any missing id. unbind nulls all three fields again.
 */
package com.pritedor.jwj.ui.mall.adapter;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class NewProductAdapter$NewProductViewHoder$$ViewBinder<T extends NewProductAdapter.NewProductViewHoder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.ivPic = finder.castView(finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'"), R.id.iv_pic, "field 'ivPic'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, the holder's views have to be bound again before they are used.
    target.ivPic = null;
    target.tvPrice = null;
    target.tvTitle = null;
  }
}
