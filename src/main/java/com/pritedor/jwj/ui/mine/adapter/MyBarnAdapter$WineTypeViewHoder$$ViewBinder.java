/*
 * Fills a WineTypeViewHoder's nested RecyclerView field from rlv_wine_type, failing if that id is
 * missing; unbind sets the field back to null.
 */
package com.pritedor.jwj.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class MyBarnAdapter$WineTypeViewHoder$$ViewBinder<T extends MyBarnAdapter.WineTypeViewHoder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlv_wine_type, "field 'rlvWineType'");
    target.rlvWineType = finder.castView(view, R.id.rlv_wine_type, "field 'rlvWineType'");
  }

  @Override public void unbind(T target) {
    target.rlvWineType = null;
  }
}
