/*
 * Fills the twelve view fields of an OrderDetailsAdapter.GoodsViewHoder from a goods row's view
 * tree, with one lookup and one cast per field, and sets the same twelve fields back to null on
 * unbind. ButterKnife.bind in the holder's constructor runs bind, so the layout inflated for that
 * holder must contain every id listed here.
 */
package com.pritedor.jwj.ui.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class OrderDetailsAdapter$GoodsViewHoder$$ViewBinder<T extends OrderDetailsAdapter.GoodsViewHoder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent, and castView throws when the view is not
        // of the field's declared type (ImageView here, TextView below); the quoted field name
        // goes into that error message.
        view = finder.findRequiredView(source, R.id.iv_wine, "field 'ivWine'");
        target.ivWine = finder.castView(view, R.id.iv_wine, "field 'ivWine'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_spec, "field 'tvSpec'");
        target.tvSpec = finder.castView(view, R.id.tv_spec, "field 'tvSpec'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
        view = finder.findRequiredView(source, R.id.tv_buy_num, "field 'tvBuyNum'");
        target.tvBuyNum = finder.castView(view, R.id.tv_buy_num, "field 'tvBuyNum'");
        view = finder.findRequiredView(source, R.id.tv_score_type, "field 'tvScoreType'");
        target.tvScoreType = finder.castView(view, R.id.tv_score_type, "field 'tvScoreType'");
        view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
        target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
        view = finder.findRequiredView(source, R.id.tv_express, "field 'tvExpress'");
        target.tvExpress = finder.castView(view, R.id.tv_express, "field 'tvExpress'");
        view = finder.findRequiredView(source, R.id.tv_order_type, "field 'tvOrderType'");
        target.tvOrderType = finder.castView(view, R.id.tv_order_type, "field 'tvOrderType'");
        view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
        target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
        view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
        target.tvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
        view = finder.findRequiredView(source, R.id.tv_service, "field 'tvService'");
        target.tvService = finder.castView(view, R.id.tv_service, "field 'tvService'");
    }

    /**
     * Clears every field that bind set, so the holder keeps no references to the row's views after
     * unbinding; a field added to bind needs its matching null here too.
     */
    @Override public void unbind(T target) {
        target.ivWine = null;
        target.tvTitle = null;
        target.tvSpec = null;
        target.tvNum = null;
        target.tvBuyNum = null;
        target.tvScoreType = null;
        target.tvScore = null;
        target.tvExpress = null;
        target.tvOrderType = null;
        target.tvAmount = null;
        target.tvOrderNo = null;
        target.tvService = null;
    }
}
