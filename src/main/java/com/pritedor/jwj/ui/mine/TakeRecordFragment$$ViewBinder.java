/*
 * Finds the required rlv_take_wine_record view in source, casts it and stores it in the fragment's
 * rlvTakeWineRecord field, and unbind sets that field back to null.
 */
package com.pritedor.jwj.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class TakeRecordFragment$$ViewBinder<T extends TakeRecordFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rlv_take_wine_record, "field 'rlvTakeWineRecord'");
        target.rlvTakeWineRecord = finder.castView(view, R.id.rlv_take_wine_record, "field 'rlvTakeWineRecord'");
    }

    @Override
    public void unbind(T target) {
        target.rlvTakeWineRecord = null;
    }
}
