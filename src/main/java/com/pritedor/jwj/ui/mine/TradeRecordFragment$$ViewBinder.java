/*
 * Finds the required rlv_trade_record view in source, casts it and stores it in the fragment's
 * rlvTradeRecord field, and unbind sets that field back to null.
 */
package com.pritedor.jwj.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class TradeRecordFragment$$ViewBinder<T extends TradeRecordFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rlv_trade_record, "field 'rlvTradeRecord'");
        target.rlvTradeRecord = finder.castView(view, R.id.rlv_trade_record, "field 'rlvTradeRecord'");
    }

    @Override
    public void unbind(T target) {
        target.rlvTradeRecord = null;
    }
}
