/*
 * Binds DistributorGroupFragment's single list field, rlvGroup, to its id in the given source and
 * clears it again in unbind; a missing or wrongly typed view fails with the quoted field name.
 */
package com.pritedor.jwj.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class DistributorGroupFragment$$ViewBinder<T extends DistributorGroupFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rlv_group, "field 'rlvGroup'");
        target.rlvGroup = finder.castView(view, R.id.rlv_group, "field 'rlvGroup'");
    }

    @Override
    public void unbind(T target) {
        target.rlvGroup = null;
    }
}
