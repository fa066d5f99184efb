/*
 * Fills the ads row holder's three view fields by id: one list and two images. Unbind sets all
 * three fields to null so the holder keeps no view references.
 */
package com.pritedor.jwj.ui.mall.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pritedor.jwj.R;

public class WineCommendAdapter$WineAdsViewHoder$$ViewBinder<T extends WineCommendAdapter.WineAdsViewHoder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // All three lookups are required, so the item_barn_wine_ads layout this holder is inflated
    // from must contain every one of these ids.
    view = finder.findRequiredView(source, R.id.rlv_new_product, "field 'rlvNewProduct'");
    target.rlvNewProduct = finder.castView(view, R.id.rlv_new_product, "field 'rlvNewProduct'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.iv_middle, "field 'ivMiddle'");
    target.ivMiddle = finder.castView(view, R.id.iv_middle, "field 'ivMiddle'");
  }

  @Override public void unbind(T target) {
    target.rlvNewProduct = null;
    target.ivHead = null;
    target.ivMiddle = null;
  }
}
