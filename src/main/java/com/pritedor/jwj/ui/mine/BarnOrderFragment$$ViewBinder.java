/*
 * Attaches BarnOrderFragment's order list and its status panel views to fields. bind looks up each
 * view by id, casts it and stores it, and makes the status image a retry button that calls
 * onViewClicked. unbind nulls every field it set.
 */
package com.pritedor.jwj.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritedor.jwj.R;

public class BarnOrderFragment$$ViewBinder<T extends BarnOrderFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.rlvMineOrder = finder.castView(finder.findRequiredView(source, R.id.rlv_mine_order, "field 'rlvMineOrder'"), R.id.rlv_mine_order, "field 'rlvMineOrder'");
        // The status image is looked up once and serves both the ivShow field and the click
        // listener, which is why its description names both.
        View view = finder.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
        target.ivShow = finder.castView(view, R.id.iv_show, "field 'ivShow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.ivLoading = finder.castView(finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'"), R.id.iv_loading, "field 'ivLoading'");
        target.tvShow = finder.castView(finder.findRequiredView(source, R.id.tv_show, "field 'tvShow'"), R.id.tv_show, "field 'tvShow'");
        target.llShow = finder.castView(finder.findRequiredView(source, R.id.ll_show, "field 'llShow'"), R.id.ll_show, "field 'llShow'");
    }

    @Override
    public void unbind(T target) {
        target.rlvMineOrder = null;
        target.ivShow = null;
        target.ivLoading = null;
        target.tvShow = null;
        target.llShow = null;
    }
}
