/*
 * Binds the two view fields of the head-row holder to views looked up by id in its item layout,
 * and clears them on unbind. A layout missing either id makes findRequiredView fail at bind time.
 */
package com.pritedor.jwj.ui.home.adapter;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class TopLinesAdapter$HeadTypeViewHolder$$ViewBinder<T extends TopLinesAdapter.HeadTypeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.ivPic = finder.castView(finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'"), R.id.iv_pic, "field 'ivPic'");
    target.tvDetails = finder.castView(finder.findRequiredView(source, R.id.tv_details, "field 'tvDetails'"), R.id.tv_details, "field 'tvDetails'");
  }

  @Override public void unbind(T target) {
    target.ivPic = null;
    target.tvDetails = null;
  }
}
