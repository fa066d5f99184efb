/*
 * Binds MineBarnFragment's list view and routes its three sort buttons to onViewClicked, passing
 * the clicked view so the fragment can tell them apart by id. Only rlvMineBarn is stored, so
 * unbind clears just that field. The buttons are looked up only to attach their debounced
 * listeners.
 */
package com.pritedor.jwj.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pritedor.jwj.R;

public class MineBarnFragment$$ViewBinder<T extends MineBarnFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the fragment layout lacks rlv_mine_barn.
    view = finder.findRequiredView(source, R.id.rlv_mine_barn, "field 'rlvMineBarn'");
    target.rlvMineBarn = finder.castView(view, R.id.rlv_mine_barn, "field 'rlvMineBarn'");
    view = finder.findRequiredView(source, R.id.rb_time, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same handler as rb_time; onViewClicked uses the view id to choose the sort field.
    view = finder.findRequiredView(source, R.id.rb_rise_fall, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Third sort button, bound the same way and not stored.
    view = finder.findRequiredView(source, R.id.rb_price, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rlvMineBarn = null;
  }
}
