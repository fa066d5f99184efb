/*
 * Connects BarnTypeFragment's fields and taps to its layout. bind finds each required view under
 * source and casts it into the matching target field. It routes taps on iv_show and on the four
 * sort buttons rb_general, rb_sales, rb_priority and rb_price to the single onViewClicked(View),
 * which tells them apart by view id. unbind nulls the five view fields.
 */
package com.pritedor.jwj.ui.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pritedor.jwj.R;

public class BarnTypeFragment$$ViewBinder<T extends BarnTypeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlv_barn_type, "field 'rlvBarnType'");
    target.rlvBarnType = finder.<XRecyclerView>castView(view, R.id.rlv_barn_type, "field 'rlvBarnType'");
    // iv_show is both a stored field and a tap target, so one lookup serves both; the listener
    // goes on the same view object that was cast into ivShow.
    view = finder.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
    target.ivShow = finder.<ImageView>castView(view, R.id.iv_show, "field 'ivShow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = finder.<ImageView>castView(view, R.id.iv_loading, "field 'ivLoading'");
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tvShow'");
    target.tvShow = finder.<TextView>castView(view, R.id.tv_show, "field 'tvShow'");
    view = finder.findRequiredView(source, R.id.ll_show, "field 'llShow'");
    target.llShow = finder.<LinearLayout>castView(view, R.id.ll_show, "field 'llShow'");
    // The sort buttons are looked up only for their listeners and get no field in the target.
    view = finder.findRequiredView(source, R.id.rb_general, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_sales, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_priority, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_price, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Listeners set in bind are left on their views; only the target's references are dropped.
    target.rlvBarnType = null;
    target.ivShow = null;
    target.ivLoading = null;
    target.tvShow = null;
    target.llShow = null;
  }
}
