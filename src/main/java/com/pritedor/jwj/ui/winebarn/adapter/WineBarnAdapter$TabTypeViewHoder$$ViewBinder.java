/*
 * Binds the tab layout and radio group of a WineBarnAdapter tab row by id, and clears them on
 * unbind.
 */
package com.pritedor.jwj.ui.winebarn.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pritedor.jwj.R;

public class WineBarnAdapter$TabTypeViewHoder$$ViewBinder<T extends WineBarnAdapter.TabTypeViewHoder> implements ViewBinder<T> {

  /**
   * A missing id makes findRequiredView fail with the field's name in its message, and castView
   * gives each view the field's declared type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tl_wine_barn_type, "field 'tlWineBarnType'");
    target.tlWineBarnType = finder.castView(view, R.id.tl_wine_barn_type, "field 'tlWineBarnType'");
    view = finder.findRequiredView(source, R.id.rg_search, "field 'rgSearch'");
    target.rgSearch = finder.castView(view, R.id.rg_search, "field 'rgSearch'");
  }

  @Override public void unbind(T target) {
    target.tlWineBarnType = null;
    target.rgSearch = null;
  }
}
