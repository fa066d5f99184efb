/*
 * Connects BuyRecordFragment's fields to its layout. bind finds the record list and the four views
 * of the status overlay under source, casts each into the target, and makes a tap on iv_show call
 * onViewClicked(). unbind nulls the five fields.
 */
package com.pritedor.jwj.ui.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritedor.jwj.R;

public class BuyRecordFragment$$ViewBinder<T extends BuyRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlv_buy_record, "field 'rlvBuyRecord'");
    target.rlvBuyRecord = finder.<RecyclerView>castView(view, R.id.rlv_buy_record, "field 'rlvBuyRecord'");
    // iv_show is found once and serves both as the ivShow field and as the retry tap target.
    view = finder.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
    target.ivShow = finder.<ImageView>castView(view, R.id.iv_show, "field 'ivShow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = finder.<ImageView>castView(view, R.id.iv_loading, "field 'ivLoading'");
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tvShow'");
    target.tvShow = finder.<TextView>castView(view, R.id.tv_show, "field 'tvShow'");
    view = finder.findRequiredView(source, R.id.ll_show, "field 'llShow'");
    target.llShow = finder.<LinearLayout>castView(view, R.id.ll_show, "field 'llShow'");
  }

  @Override
  public void unbind(T target) {
    // The click listener on iv_show stays attached after unbind.
    target.rlvBuyRecord = null;
    target.ivShow = null;
    target.ivLoading = null;
    target.tvShow = null;
    target.llShow = null;
  }
}
