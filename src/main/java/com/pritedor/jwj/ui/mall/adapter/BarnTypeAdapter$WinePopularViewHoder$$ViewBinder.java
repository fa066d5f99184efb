/*
 * Binds the four views of one wine list row: `bind` looks up each id in the source view and casts
 * it into the matching holder field, and `unbind` sets the same fields back to null so the holder
 * no longer references the row.
 */
package com.pritedor.jwj.ui.mall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class BarnTypeAdapter$WinePopularViewHoder$$ViewBinder<T extends BarnTypeAdapter.WinePopularViewHoder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` fails, quoting the field name, when the id is not in the inflated row
    // layout. So every id here must exist in that layout.
    view = finder.findRequiredView(source, R.id.iv_wine_pic, "field 'ivWinePic'");
    target.ivWinePic = finder.castView(view, R.id.iv_wine_pic, "field 'ivWinePic'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_wine_type, "field 'tvWineType'");
    target.tvWineType = finder.castView(view, R.id.tv_wine_type, "field 'tvWineType'");
  }

  @Override
  public void unbind(T target) {
    // After this, the holder's fields are unusable until `bind` runs again for a new row view.
    target.ivWinePic = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvWineType = null;
  }
}
