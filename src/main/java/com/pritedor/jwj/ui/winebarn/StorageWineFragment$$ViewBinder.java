package com.pritedor.jwj.ui.winebarn;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritedor.jwj.R;

public class StorageWineFragment$$ViewBinder<T extends com.pritedor.jwj.ui.winebarn.StorageWineFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the layout lacks the id, and
        // castView does the same when the view has the wrong type. The layout inflated by the
        // fragment must therefore contain every id used here.
        view = finder.findRequiredView(source, R.id.rlv_storage_wine, "field 'rlvStorageWine'");
        target.rlvStorageWine = finder.castView(view, R.id.rlv_storage_wine, "field 'rlvStorageWine'");
        view = finder.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
        target.ivShow = finder.castView(view, R.id.iv_show, "field 'ivShow'");
        // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still
        // being handled. Taps delivered together therefore call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_show, "field 'tvShow'");
        target.tvShow = finder.castView(view, R.id.tv_show, "field 'tvShow'");
        view = finder.findRequiredView(source, R.id.rl_show, "field 'rlShow'");
        target.rlShow = finder.castView(view, R.id.rl_show, "field 'rlShow'");
        // The sort buttons are bound with a listener only and no field. onViewClicked tells them
        // apart by view id.
        view = finder.findRequiredView(source, R.id.rb_general, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_sales, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_priority, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_price, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the four bound fields are cleared here; the click listeners set in bind stay
        // attached to the views.
        target.rlvStorageWine = null;
        target.ivShow = null;
        target.tvShow = null;
        target.rlShow = null;
    }
}
