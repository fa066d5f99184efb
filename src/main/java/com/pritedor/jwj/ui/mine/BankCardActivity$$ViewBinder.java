/*
 * Connects BankCardActivity to its layout. bind finds the title text and the bank card list by id
 * and stores them in the activity's fields. It also makes the back button call onViewClicked.
 * unbind clears the two fields again.
 */
package com.pritedor.jwj.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritedor.jwj.R;

public class BankCardActivity$$ViewBinder<T extends BankCardActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each findRequiredView call fails with the given description when its id is missing, so the
     * layout must contain all three views.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.rlvBankCard = finder.castView(finder.findRequiredView(source, R.id.rlv_bank_card, "field 'rlvBankCard'"), R.id.rlv_bank_card, "field 'rlvBankCard'");
        ((View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'"))
                .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.rlvBankCard = null;
    }
}
