/*
 * Binds the single tv_name view of an area row to AreaViewHoder.tvName and clears it in unbind; if
 * tv_name is absent from the layout, findRequiredView throws.
 */
package com.pritedor.jwj.ui.mine.adapter;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class AreaAdapter$AreaViewHoder$$ViewBinder<T extends AreaAdapter.AreaViewHoder> implements
    ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
  }
}
