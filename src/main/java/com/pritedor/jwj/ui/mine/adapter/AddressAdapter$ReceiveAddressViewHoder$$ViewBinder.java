/*
 * Wires each of the six views of an address row into the matching fields of a
 * ReceiveAddressViewHoder, then clears them again. ButterKnife calls bind with the row view as
 * source when the holder's constructor runs ButterKnife.bind. Later, unbind drops the references.
 */
package com.pritedor.jwj.ui.mine.adapter;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class AddressAdapter$ReceiveAddressViewHoder$$ViewBinder<T extends AddressAdapter.ReceiveAddressViewHoder>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // If the id is missing from the layout, findRequiredView throws with the quoted field name in
    // its message, so the failure shows when the holder is created rather than later. castView
    // then casts the view to the field's declared type.
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvMobile = finder.castView(finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'"), R.id.tv_mobile, "field 'tvMobile'");
    target.tvDetails = finder.castView(finder.findRequiredView(source, R.id.tv_details, "field 'tvDetails'"), R.id.tv_details, "field 'tvDetails'");
    target.cbDefault = finder.castView(finder.findRequiredView(source, R.id.cb_default, "field 'cbDefault'"), R.id.cb_default, "field 'cbDefault'");
    target.tvDelete = finder.castView(finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'"), R.id.tv_delete, "field 'tvDelete'");
    target.tvModify = finder.castView(finder.findRequiredView(source, R.id.tv_modify, "field 'tvModify'"), R.id.tv_modify, "field 'tvModify'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvMobile = null;
    target.tvDetails = null;
    target.cbDefault = null;
    target.tvDelete = null;
    target.tvModify = null;
  }
}
