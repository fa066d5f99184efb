/*
 * Fills the five view fields of a collect-list holder from its item view and clears them again on
 * unbind. ButterKnife.bind on the holder leads here, so every id must exist in the inflated item
 * layout.
 */
package com.pritedor.jwj.ui.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class CollectAdapter$CollectViewHoder$$ViewBinder<T extends CollectAdapter.CollectViewHoder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each id is looked up under source and cast to the field's type. The quoted text only
        // labels the field in the error raised when a view is missing or has the wrong type.
        view = finder.findRequiredView(source, R.id.iv_wine, "field 'ivWine'");
        target.ivWine = finder.castView(view, R.id.iv_wine, "field 'ivWine'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_details, "field 'tvDetails'");
        target.tvDetails = finder.castView(view, R.id.tv_details, "field 'tvDetails'");
        view = finder.findRequiredView(source, R.id.tv_sale_type, "field 'tvSaleType'");
        target.tvSaleType = finder.castView(view, R.id.tv_sale_type, "field 'tvSaleType'");
        view = finder.findRequiredView(source, R.id.tv_credit, "field 'tvCredit'");
        target.tvCredit = finder.castView(view, R.id.tv_credit, "field 'tvCredit'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the views be freed once the holder is unbound.
        target.ivWine = null;
        target.tvTitle = null;
        target.tvDetails = null;
        target.tvSaleType = null;
        target.tvCredit = null;
    }
}
