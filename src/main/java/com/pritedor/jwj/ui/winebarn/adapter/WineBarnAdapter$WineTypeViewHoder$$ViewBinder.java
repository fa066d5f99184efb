/*
 * Binds the single nested list of a WineBarnAdapter grid row by id, failing if the id is absent,
 * and clears it on unbind.
 */
package com.pritedor.jwj.ui.winebarn.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pritedor.jwj.R;

public class WineBarnAdapter$WineTypeViewHoder$$ViewBinder<T extends WineBarnAdapter.WineTypeViewHoder> implements ViewBinder<T> {

  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlv_wine_type, "field 'rlvWineType'");
    target.rlvWineType = finder.castView(view, R.id.rlv_wine_type, "field 'rlvWineType'");
  }

  @Override public void unbind(T target) {
    target.rlvWineType = null;
  }
}
