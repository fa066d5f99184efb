/*
 * Binds DistributorActivity's header views, tab strip, app bar, pager and overlay view to their
 * ids in the given source, and wires the back view to onViewClicked through a debouncing listener.
 * Each lookup fails with the quoted field name if the id is missing, and each cast fails the same
 * way if the view has another type. unbind clears the nine stored fields, but the back listener
 * stays on its view.
 */
package com.pritedor.jwj.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritedor.jwj.R;

public class DistributorActivity$$ViewBinder<T extends DistributorActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_avator, "field 'ivAvator'");
        target.ivAvator = finder.castView(view, R.id.iv_avator, "field 'ivAvator'");
        view = finder.findRequiredView(source, R.id.tv_grouper, "field 'tvGrouper'");
        target.tvGrouper = finder.castView(view, R.id.tv_grouper, "field 'tvGrouper'");
        view = finder.findRequiredView(source, R.id.tv_un_calculate, "field 'tvUnCalculate'");
        target.tvUnCalculate = finder.castView(view, R.id.tv_un_calculate, "field 'tvUnCalculate'");
        view = finder.findRequiredView(source, R.id.tv_calculated, "field 'tvCalculated'");
        target.tvCalculated = finder.castView(view, R.id.tv_calculated, "field 'tvCalculated'");
        view = finder.findRequiredView(source, R.id.rl_header, "field 'rlHeader'");
        target.rlHeader = finder.castView(view, R.id.rl_header, "field 'rlHeader'");
        view = finder.findRequiredView(source, R.id.tl_distributor, "field 'tlDistributor'");
        target.tlDistributor = finder.castView(view, R.id.tl_distributor, "field 'tlDistributor'");
        view = finder.findRequiredView(source, R.id.ab_scroll, "field 'abScroll'");
        target.abScroll = finder.castView(view, R.id.ab_scroll, "field 'abScroll'");
        view = finder.findRequiredView(source, R.id.vp_distributor, "field 'vpDistributor'");
        target.vpDistributor = finder.castView(view, R.id.vp_distributor, "field 'vpDistributor'");
        // vHeader is declared as a plain View, so the found view is stored directly with no
        // castView step.
        target.vHeader = finder.findRequiredView(source, R.id.v_header, "field 'vHeader'");
        // Only the click is wired here; the back view itself is not stored in any field.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The handler takes no parameter, so the clicked view is not forwarded, unlike the
                // card screen's binder.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Setting these fields to null releases the target's references to the views; it does not
        // detach any listeners.
        target.ivAvator = null;
        target.tvGrouper = null;
        target.tvUnCalculate = null;
        target.tvCalculated = null;
        target.rlHeader = null;
        target.tlDistributor = null;
        target.abScroll = null;
        target.vpDistributor = null;
        target.vHeader = null;
    }
}
