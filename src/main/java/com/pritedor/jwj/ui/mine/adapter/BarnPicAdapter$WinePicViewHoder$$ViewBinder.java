/*
 * Fills the ivWinePic field of a BarnPicAdapter holder with the iv_wine_pic view from the item
 * layout when binding, and sets the field back to null when unbinding.
 */
package com.pritedor.jwj.ui.mine.adapter;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class BarnPicAdapter$WinePicViewHoder$$ViewBinder<T extends BarnPicAdapter.WinePicViewHoder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivWinePic = finder.castView(finder.findRequiredView(source, R.id.iv_wine_pic, "field 'ivWinePic'"), R.id.iv_wine_pic, "field 'ivWinePic'");
  }

  @Override public void unbind(T target) {
    target.ivWinePic = null;
  }
}
