/*
 * Fills the image and two text fields of a list-row holder by looking up each required view by id
 * and casting it to the field's type; unbind resets the same three fields to null.
 */
package com.pritedor.jwj.ui.home.adapter;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class TopLinesAdapter$ListTypeViewHolder$$ViewBinder<T extends TopLinesAdapter.ListTypeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.ivPic = finder.castView(finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'"), R.id.iv_pic, "field 'ivPic'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvProfile = finder.castView(finder.findRequiredView(source, R.id.tv_profile, "field 'tvProfile'"), R.id.tv_profile, "field 'tvProfile'");
  }

  /**
   * Nulling the fields drops the holder's references to the inflated views.
   */
  @Override public void unbind(T target) {
    target.ivPic = null;
    target.tvTitle = null;
    target.tvProfile = null;
  }
}
