/*
 * Puts the view with id rlv_barn_type into the BarnTypeViewHoder's rlvBarnType field on bind, and
 * clears that field on unbind.
 */
package com.pritedor.jwj.ui.mall.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pritedor.jwj.R;

public class WineCommendAdapter$BarnTypeViewHoder$$ViewBinder<T extends WineCommendAdapter.BarnTypeViewHoder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time when the layout lacks this id, rather than leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.rlv_barn_type, "field 'rlvBarnType'");
    target.rlvBarnType = finder.castView(view, R.id.rlv_barn_type, "field 'rlvBarnType'");
  }

  @Override public void unbind(T target) {
    target.rlvBarnType = null;
  }
}
