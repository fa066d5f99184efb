/*
 * On bind, finds the required view rlv_wine_popular in the source, casts it to the field's type
 * and stores it in rlvWinePopular; unbind sets that field back to null so the holder drops the
 * view.
 */
package com.pritedor.jwj.ui.home.adapter;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class HomeAdapter$PopularWineViewHolder$$ViewBinder<T extends HomeAdapter.PopularWineViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.rlvWinePopular = finder.castView(finder.findRequiredView(source, R.id.rlv_wine_popular, "field 'rlvWinePopular'"), R.id.rlv_wine_popular, "field 'rlvWinePopular'");
    }

    @Override
    public void unbind(T target) {
        target.rlvWinePopular = null;
    }
}
