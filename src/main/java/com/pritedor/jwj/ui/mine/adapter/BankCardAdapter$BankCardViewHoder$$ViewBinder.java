/*
 * Looks up the card icon, bank name and number views of a bank card row and assigns them to
 * BankCardViewHoder's fields, and unbind sets all three back to null. findRequiredView throws when
 * any of the ids is absent from the layout.
 */
package com.pritedor.jwj.ui.mine.adapter;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class BankCardAdapter$BankCardViewHoder$$ViewBinder<T extends BankCardAdapter.BankCardViewHoder>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivCard = finder.castView(finder.findRequiredView(source, R.id.iv_card, "field 'ivCard'"), R.id.iv_card, "field 'ivCard'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvNum = finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'");
  }

  @Override
  public void unbind(T target) {
    target.ivCard = null;
    target.tvName = null;
    target.tvNum = null;
  }
}
