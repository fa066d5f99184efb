/*
 * Fills the seven view fields of an AcquireAdapter row holder from its item view and clears them
 * again, so the adapter's bind step can set text and images on them.
 */
package com.pritedor.jwj.ui.winebarn.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pritedor.jwj.R;

public class AcquireAdapter$AcquireViewHoder$$ViewBinder<T extends AcquireAdapter.AcquireViewHoder> implements ViewBinder<T> {

  /**
   * Each field takes two steps: findRequiredView looks the id up under source and fails, naming
   * the field in its message, if it is absent; castView then converts the view to the field's
   * declared type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_wine, "field 'ivWine'");
    target.ivWine = finder.castView(view, R.id.iv_wine, "field 'ivWine'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.tv_year, "field 'tvYear'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  /**
   * Nulling every field drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.ivWine = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvNumber = null;
    target.tvDate = null;
    target.tvYear = null;
    target.container = null;
  }
}
