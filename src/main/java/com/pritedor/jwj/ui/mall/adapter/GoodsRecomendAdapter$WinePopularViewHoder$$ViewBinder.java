/*
 * Binds the title, price, sale-type label and picture views of a recommended-goods row to the
 * holder fields by id, reporting the field name if a lookup or cast fails. `unbind` sets the same
 * four fields back to null.
 */
package com.pritedor.jwj.ui.mall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class GoodsRecomendAdapter$WinePopularViewHoder$$ViewBinder<T extends GoodsRecomendAdapter.WinePopularViewHoder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is independent, so the order of these pairs does not change the result.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_wine_type, "field 'tvWineType'");
    target.tvWineType = finder.castView(view, R.id.tv_wine_type, "field 'tvWineType'");
    view = finder.findRequiredView(source, R.id.iv_wine_pic, "field 'ivWinePic'");
    target.ivWinePic = finder.castView(view, R.id.iv_wine_pic, "field 'ivWinePic'");
  }

  @Override
  public void unbind(T target) {
    // After this, the holder must be bound again before its views are used.
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvWineType = null;
    target.ivWinePic = null;
  }
}
