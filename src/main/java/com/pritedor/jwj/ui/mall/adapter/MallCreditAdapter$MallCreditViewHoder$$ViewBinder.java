/*
 * Links the five views of a MallCreditViewHoder row to its fields and clears them again. bind
 * looks up each view by id in source and casts it to the field's type. unbind nulls the same five
 * fields, so bind has to run again before the holder's views are used.
 */
package com.pritedor.jwj.ui.mall.adapter;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class MallCreditAdapter$MallCreditViewHoder$$ViewBinder<T extends MallCreditAdapter.MallCreditViewHoder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws if the id is missing from the layout, and the quoted field name goes
    // into that error message.
    target.ivPic = finder.castView(finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'"), R.id.iv_pic, "field 'ivPic'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvDetails = finder.castView(finder.findRequiredView(source, R.id.tv_details, "field 'tvDetails'"), R.id.tv_details, "field 'tvDetails'");
    target.tvExchange = finder.castView(finder.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange'"), R.id.tv_exchange, "field 'tvExchange'");
    target.tvCredit = finder.castView(finder.findRequiredView(source, R.id.tv_credit, "field 'tvCredit'"), R.id.tv_credit, "field 'tvCredit'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row views.
    target.ivPic = null;
    target.tvTitle = null;
    target.tvDetails = null;
    target.tvExchange = null;
    target.tvCredit = null;
  }
}
