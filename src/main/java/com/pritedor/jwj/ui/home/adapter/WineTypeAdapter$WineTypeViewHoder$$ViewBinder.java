/*
 * Assigns the text and image views of a wine-type holder by looking each required id up in the
 * item view and casting it, and resets both fields to null on unbind.
 */
package com.pritedor.jwj.ui.home.adapter;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class WineTypeAdapter$WineTypeViewHoder$$ViewBinder<T extends WineTypeAdapter.WineTypeViewHoder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tvWineType = finder.castView(finder.findRequiredView(source, R.id.tv_wine_type, "field 'tvWineType'"), R.id.tv_wine_type, "field 'tvWineType'");
    target.ivWineType = finder.castView(finder.findRequiredView(source, R.id.iv_wine_type, "field 'ivWineType'"), R.id.iv_wine_type, "field 'ivWineType'");
  }

  @Override public void unbind(T target) {
    target.tvWineType = null;
    target.ivWineType = null;
  }
}
