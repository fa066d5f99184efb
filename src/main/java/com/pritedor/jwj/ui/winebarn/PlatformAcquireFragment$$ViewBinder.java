/*
 * Wires StorageWineFragment to its inflated layout. bind finds each id in source and stores four
 * views in the fragment's package-level fields. It also sends clicks on the retry image and on the
 * four sort buttons to the single onViewClicked method. unbind then clears those four fields
 * again.
 */
package com.pritedor.jwj.ui.winebarn;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritedor.jwj.R;

public class PlatformAcquireFragment$$ViewBinder<T extends com.pritedor.jwj.ui.winebarn.PlatformAcquireFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the layout has no such id, and
        // castView fails the same way for a view of the wrong type. Every id used here must
        // therefore exist in the fragment's layout.
        view = finder.findRequiredView(source, R.id.rlv_acquire, "field 'rlvAcquire'");
        target.rlvAcquire = finder.castView(view, R.id.rlv_acquire, "field 'rlvAcquire'");
        view = finder.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
        target.ivShow = finder.castView(view, R.id.iv_show, "field 'ivShow'");
        // DebouncingOnClickListener ignores clicks that come while an earlier click is still being
        // handled. Taps delivered together therefore reach onViewClicked only once.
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
        // The sort buttons get a listener but no field. onViewClicked tells them apart by view id.
        view = finder.findRequiredView(source, R.id.rb_general, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_number, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_date, "method 'onViewClicked'");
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
        // Only the four bound fields are cleared; the click listeners set in bind stay on the
        // views.
        target.rlvAcquire = null;
        target.ivShow = null;
        target.tvShow = null;
        target.rlShow = null;
    }
}
