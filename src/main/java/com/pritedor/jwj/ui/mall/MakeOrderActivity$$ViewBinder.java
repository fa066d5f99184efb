/*
 * Connects MakeOrderActivity's four view fields to its layout and sends taps on the submit text
 * and the back image to the activity's onViewClicked(View). Each lookup goes through the Finder,
 * which throws with the quoted description if an id is missing or the view has the wrong type.
 * unbind nulls the four fields but leaves the click listeners on the views.
 */
package com.pritedor.jwj.ui.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritedor.jwj.R;

public class MakeOrderActivity$$ViewBinder<T extends MakeOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlv_order, "field 'rlvOrder'");
    target.rlvOrder = finder.castView(view, R.id.rlv_order, "field 'rlvOrder'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_price_sum, "field 'tvPriceSum'");
    target.tvPriceSum = finder.castView(view, R.id.tv_price_sum, "field 'tvPriceSum'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image gets a listener but no field. onViewClicked tells the two views apart by
    // their id.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rlvOrder = null;
    target.tvTitle = null;
    target.tvPriceSum = null;
    target.tvSubmit = null;
  }
}
