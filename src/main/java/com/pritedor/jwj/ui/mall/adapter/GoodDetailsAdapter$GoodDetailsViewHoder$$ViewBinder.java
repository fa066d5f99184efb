/*
 * Looks up the single image view of a goods-detail row into the holder's `ivGood` field; `unbind`
 * clears that field again.
 */
package com.pritedor.jwj.ui.mall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class GoodDetailsAdapter$GoodDetailsViewHoder$$ViewBinder<T extends GoodDetailsAdapter.GoodDetailsViewHoder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_good, "field 'ivGood'");
    target.ivGood = finder.castView(view, R.id.iv_good, "field 'ivGood'");
  }

  @Override
  public void unbind(T target) {
    target.ivGood = null;
  }
}
