/*
 * Fills the five view fields of a search result holder: bind finds each id in the source as a
 * required view, casts it to the field's declared type and assigns it; unbind sets the same five
 * fields back to null.
 */
package com.pritedor.jwj.ui.home.adapter;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class SearchAdapter$MallCreditViewHoder$$ViewBinder<T extends SearchAdapter.MallCreditViewHoder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A missing view or a wrong type makes ButterKnife throw, naming the quoted field.
        target.ivPic = finder.castView(finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'"), R.id.iv_pic, "field 'ivPic'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvDetails = finder.castView(finder.findRequiredView(source, R.id.tv_details, "field 'tvDetails'"), R.id.tv_details, "field 'tvDetails'");
        target.tvSaleType = finder.castView(finder.findRequiredView(source, R.id.tv_sale_type, "field 'tvSaleType'"), R.id.tv_sale_type, "field 'tvSaleType'");
        target.tvCredit = finder.castView(finder.findRequiredView(source, R.id.tv_credit, "field 'tvCredit'"), R.id.tv_credit, "field 'tvCredit'");
    }

    @Override
    public void unbind(T target) {
        target.ivPic = null;
        target.tvTitle = null;
        target.tvDetails = null;
        target.tvSaleType = null;
        target.tvCredit = null;
    }
}
