/*
 * Wires a LogisticsAdapter holder: the details and time text views, the indicator view and the
 * check image, each found by id in the item layout. vIndicator is stored as found, with no cast,
 * because its field is a plain View. Unbinding clears all four fields.
 */
package com.pritedor.jwj.ui.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class LogisticsAdapter$LogisticsViewHoder$$ViewBinder<T extends LogisticsAdapter.LogisticsViewHoder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvDetails = finder.castView(finder.findRequiredView(source, R.id.tv_details, "field 'tvDetails'"), R.id.tv_details, "field 'tvDetails'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.vIndicator = finder.findRequiredView(source, R.id.v_indicator, "field 'vIndicator'");
    target.ivCheck = finder.castView(finder.findRequiredView(source, R.id.iv_check, "field 'ivCheck'"), R.id.iv_check, "field 'ivCheck'");
  }

  @Override public void unbind(T target) {
    target.tvDetails = null;
    target.tvTime = null;
    target.vIndicator = null;
    target.ivCheck = null;
  }
}
