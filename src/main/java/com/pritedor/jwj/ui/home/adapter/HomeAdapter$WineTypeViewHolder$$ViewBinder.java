/*
 * On bind, finds the required grid view rlv_wine_type in the source, casts it and stores it in
 * rlvWineType; unbind sets the field back to null.
 */
package com.pritedor.jwj.ui.home.adapter;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class HomeAdapter$WineTypeViewHolder$$ViewBinder<T extends HomeAdapter.WineTypeViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.rlvWineType = finder.castView(finder.findRequiredView(source, R.id.rlv_wine_type, "field 'rlvWineType'"), R.id.rlv_wine_type, "field 'rlvWineType'");
    }

    @Override
    public void unbind(T target) {
        target.rlvWineType = null;
    }
}
