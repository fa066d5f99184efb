/*
 * Binds and unbinds the four view fields of a StorageWineAdapter row holder by resource id.
 */
package com.pritedor.jwj.ui.winebarn.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pritedor.jwj.R;

public class StorageWineAdapter$StorageWineViewHoder$$ViewBinder<T extends StorageWineAdapter.StorageWineViewHoder> implements ViewBinder<T> {

  /**
   * findRequiredView fails with the quoted field name if an id is missing from source, and
   * castView converts each view to the field's declared type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_wine_pic, "field 'ivWinePic'");
    target.ivWinePic = finder.castView(view, R.id.iv_wine_pic, "field 'ivWinePic'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_wine_type, "field 'tvWineType'");
    target.tvWineType = finder.castView(view, R.id.tv_wine_type, "field 'tvWineType'");
  }

  /**
   * Clearing the fields lets the holder stop referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.ivWinePic = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvWineType = null;
  }
}
