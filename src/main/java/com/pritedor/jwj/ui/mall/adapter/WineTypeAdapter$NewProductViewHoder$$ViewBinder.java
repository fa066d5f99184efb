/*
 * Fills the wine-type row holder's nine view fields by id: seven text views, one image and a
 * RelativeLayout container. Unbind sets each of these fields back to null. Every lookup is
 * required, so the item_barn_type layout must contain all nine ids.
 */
package com.pritedor.jwj.ui.mall.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pritedor.jwj.R;

public class WineTypeAdapter$NewProductViewHoder$$ViewBinder<T extends WineTypeAdapter.NewProductViewHoder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tv_label, "field 'tvLabel'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.tv_sell_type, "field 'tvSellType'");
    target.tvSellType = finder.castView(view, R.id.tv_sell_type, "field 'tvSellType'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_odor, "field 'tvOdor'");
    target.tvOdor = finder.castView(view, R.id.tv_odor, "field 'tvOdor'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_capacity, "field 'tvCapacity'");
    target.tvCapacity = finder.castView(view, R.id.tv_capacity, "field 'tvCapacity'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    // The id rlv_barn_type here names a RelativeLayout in item_barn_type, while
    // WineCommendAdapter's row uses the same id for a RecyclerView. castView returns whatever type
    // the target field declares.
    view = finder.findRequiredView(source, R.id.rlv_barn_type, "field 'rlvBarnType'");
    target.rlvBarnType = finder.castView(view, R.id.rlv_barn_type, "field 'rlvBarnType'");
  }

  @Override public void unbind(T target) {
    // One null per bound field, so a field added to bind needs a matching line here.
    target.tvLabel = null;
    target.tvUnit = null;
    target.tvSellType = null;
    target.tvPrice = null;
    target.tvOdor = null;
    target.tvTitle = null;
    target.tvCapacity = null;
    target.ivPic = null;
    target.rlvBarnType = null;
  }
}
