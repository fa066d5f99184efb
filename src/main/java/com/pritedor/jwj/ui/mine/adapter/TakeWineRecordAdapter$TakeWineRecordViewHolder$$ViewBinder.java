/*
 * Binds five text views and the row's LinearLayout from a take-wine record row into a
 * TakeWineRecordAdapter.TakeWineRecordViewHolder, with one lookup and one cast per field; unbind
 * clears all six fields again.
 */
package com.pritedor.jwj.ui.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class TakeWineRecordAdapter$TakeWineRecordViewHolder$$ViewBinder<T extends TakeWineRecordAdapter.TakeWineRecordViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent and castView throws if the view does not
        // match the field type, each message naming the quoted field, so the row layout must
        // contain all six ids.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tv_take_count, "field 'tvTakeCount'");
        target.tvTakeCount = finder.castView(view, R.id.tv_take_count, "field 'tvTakeCount'");
        view = finder.findRequiredView(source, R.id.tv_surplus_count, "field 'tvSurplusCount'");
        target.tvSurplusCount = finder.castView(view, R.id.tv_surplus_count, "field 'tvSurplusCount'");
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
        view = finder.findRequiredView(source, R.id.ll_list, "field 'llList'");
        target.llList = finder.castView(view, R.id.ll_list, "field 'llList'");
    }

    @Override public void unbind(T target) {
        target.tvName = null;
        target.tvDate = null;
        target.tvTakeCount = null;
        target.tvSurplusCount = null;
        target.tvState = null;
        target.llList = null;
    }
}
