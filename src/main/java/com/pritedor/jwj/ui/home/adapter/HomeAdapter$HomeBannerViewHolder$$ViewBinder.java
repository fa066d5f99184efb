/*
 * On bind, finds the required view cb_home in the source, casts it to the type of the holder's
 * cbHome field and stores it there; unbind sets the field back to null.
 */
package com.pritedor.jwj.ui.home.adapter;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class HomeAdapter$HomeBannerViewHolder$$ViewBinder<T extends HomeAdapter.HomeBannerViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.cbHome = finder.castView(finder.findRequiredView(source, R.id.cb_home, "field 'cbHome'"), R.id.cb_home, "field 'cbHome'");
    }

    @Override
    public void unbind(T target) {
        target.cbHome = null;
    }
}
