/*
 * Wires the four views of a DistributorGroupAdapter holder: the name, date and phone text views
 * and the llList row layout. Each is looked up by id in the item layout and cast to its field's
 * type. Unbinding sets all four fields back to null.
 */
package com.pritedor.jwj.ui.mine.adapter;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class DistributorGroupAdapter$DistributorGroupViewHolder$$ViewBinder<T extends DistributorGroupAdapter.DistributorGroupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    target.tvTel = finder.castView(finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'"), R.id.tv_tel, "field 'tvTel'");
    target.llList = finder.castView(finder.findRequiredView(source, R.id.ll_list, "field 'llList'"), R.id.ll_list, "field 'llList'");
  }

  /**
   * Nulling the fields lets the holder stop referring to the item views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvDate = null;
    target.tvTel = null;
    target.llList = null;
  }
}
