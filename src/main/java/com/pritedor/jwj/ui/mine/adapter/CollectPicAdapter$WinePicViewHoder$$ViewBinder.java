/*
 * When binding, looks up iv_wine_pic in the item layout, casts it and stores it in a
 * CollectPicAdapter holder's ivWinePic field. Unbinding sets that field back to null.
 */
package com.pritedor.jwj.ui.mine.adapter;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class CollectPicAdapter$WinePicViewHoder$$ViewBinder<T extends CollectPicAdapter.WinePicViewHoder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivWinePic = finder.castView(finder.findRequiredView(source, R.id.iv_wine_pic, "field 'ivWinePic'"), R.id.iv_wine_pic, "field 'ivWinePic'");
  }

  @Override public void unbind(T target) {
    target.ivWinePic = null;
  }
}
