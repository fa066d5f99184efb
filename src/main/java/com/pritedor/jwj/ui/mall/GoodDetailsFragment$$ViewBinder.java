/*
 * Connects GoodDetailsFragment's fields to its layout. bind finds the image list, an
 * MRecyclerview, and the status overlay views under source, casts each into the target, and sends
 * taps on iv_show to onViewClicked(). unbind nulls the five fields.
 */
package com.pritedor.jwj.ui.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritedor.jwj.R;
import com.pritedor.jwj.ui.widget.MRecyclerview;

public class GoodDetailsFragment$$ViewBinder<T extends GoodDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlv_goods, "field 'rlvGoods'");
    target.rlvGoods = finder.<MRecyclerview>castView(view, R.id.rlv_goods, "field 'rlvGoods'");
    // One lookup of iv_show serves as both the ivShow field and the retry tap target.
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
    // Only the target's references are cleared; the listener on iv_show is not removed.
    target.rlvGoods = null;
    target.ivShow = null;
    target.ivLoading = null;
    target.tvShow = null;
    target.llShow = null;
  }
}
