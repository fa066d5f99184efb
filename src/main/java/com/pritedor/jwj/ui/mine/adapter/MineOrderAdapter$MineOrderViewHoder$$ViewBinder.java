/*
 * Copies the eleven views of one order row from a source into the fields of a MineOrderViewHoder.
 * Each view is looked up by its resource id and cast to the type of the field it fills. unbind
 * later sets the same eleven fields back to null. The holder's constructor calls ButterKnife.bind,
 * which reaches this binder, so the fields are filled before the adapter first uses them.
 */
package com.pritedor.jwj.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class MineOrderAdapter$MineOrderViewHoder$$ViewBinder<T extends MineOrderAdapter.MineOrderViewHoder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails if an id is absent from the source, so item_mine_order must contain
     * all eleven ids. The quoted text names the field in that failure, and castView reports a type
     * mismatch the same way.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
        view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
        target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
        view = finder.findRequiredView(source, R.id.iv_wine, "field 'ivWine'");
        target.ivWine = finder.castView(view, R.id.iv_wine, "field 'ivWine'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_spec, "field 'tvSpec'");
        target.tvSpec = finder.castView(view, R.id.tv_spec, "field 'tvSpec'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
        view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'");
        target.tvTotalAmount = finder.castView(view, R.id.tv_total_amount, "field 'tvTotalAmount'");
        view = finder.findRequiredView(source, R.id.tv_payed, "field 'tvPayed'");
        target.tvPayed = finder.castView(view, R.id.tv_payed, "field 'tvPayed'");
        view = finder.findRequiredView(source, R.id.tv_sale_type, "field 'tvSaleType'");
        target.tvSaleType = finder.castView(view, R.id.tv_sale_type, "field 'tvSaleType'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
        target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    }

    /**
     * After this, every field reads null and the holder no longer references the row's views.
     */
    @Override public void unbind(T target) {
        target.tvState = null;
        target.tvOrderNum = null;
        target.ivWine = null;
        target.tvName = null;
        target.tvSpec = null;
        target.tvNum = null;
        target.tvTotalAmount = null;
        target.tvPayed = null;
        target.tvSaleType = null;
        target.tvRight = null;
        target.tvLeft = null;
    }
}
