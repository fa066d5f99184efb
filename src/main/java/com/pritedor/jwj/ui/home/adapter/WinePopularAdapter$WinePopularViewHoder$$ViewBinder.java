/*
 * Binds the image, title, price and sale-type views of a popular-goods holder by their layout ids,
 * each required and cast to the field's type, and clears the same four fields on unbind.
 * findRequiredView stops binding with an error if the layout lacks any of these ids.
 */
package com.pritedor.jwj.ui.home.adapter;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class WinePopularAdapter$WinePopularViewHoder$$ViewBinder<T extends WinePopularAdapter.WinePopularViewHoder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.ivWine = finder.castView(finder.findRequiredView(source, R.id.iv_wine, "field 'ivWine'"), R.id.iv_wine, "field 'ivWine'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.tvWineType = finder.castView(finder.findRequiredView(source, R.id.tv_wine_type, "field 'tvWineType'"), R.id.tv_wine_type, "field 'tvWineType'");
  }

  @Override public void unbind(T target) {
    target.ivWine = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvWineType = null;
  }
}
