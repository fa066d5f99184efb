package com.pritedor.jwj.ui.mine;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.pritedor.jwj.R;

/**
 * Binds DistributorActivity's header, tab, pager and back views by id. A missing id fails at bind
 * time instead of later as a null field.
 */
public class DistributorActivity$$ViewBinder<T extends DistributorActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text only labels the failure when R.id.iv_avator is missing from the layout.
        view = (View) finder.findRequiredView(source, R.id.iv_avator, "field 'ivAvator'");
        target.ivAvator = (ImageView) finder.castView(view, R.id.iv_avator, "field 'ivAvator'");
        view = (View) finder.findRequiredView(source, R.id.tv_grouper, "field 'tvGrouper'");
        target.tvGrouper = (TextView) finder.castView(view, R.id.tv_grouper, "field 'tvGrouper'");
        view = (View) finder.findRequiredView(source, R.id.tv_un_calculate, "field 'tvUnCalculate'");
        target.tvUnCalculate = (TextView) finder.castView(view, R.id.tv_un_calculate, "field 'tvUnCalculate'");
        view = (View) finder.findRequiredView(source, R.id.tv_calculated, "field 'tvCalculated'");
        target.tvCalculated = (TextView) finder.castView(view, R.id.tv_calculated, "field 'tvCalculated'");
        view = (View) finder.findRequiredView(source, R.id.rl_header, "field 'rlHeader'");
        target.rlHeader = (RelativeLayout) finder.castView(view, R.id.rl_header, "field 'rlHeader'");
        view = (View) finder.findRequiredView(source, R.id.tl_distributor, "field 'tlDistributor'");
        target.tlDistributor = (SlidingTabLayout) finder.castView(view, R.id.tl_distributor, "field 'tlDistributor'");
        view = (View) finder.findRequiredView(source, R.id.ab_scroll, "field 'abScroll'");
        target.abScroll = (AppBarLayout) finder.castView(view, R.id.ab_scroll, "field 'abScroll'");
        view = (View) finder.findRequiredView(source, R.id.vp_distributor, "field 'vpDistributor'");
        target.vpDistributor = (ViewPager) finder.castView(view, R.id.vp_distributor, "field 'vpDistributor'");
        // vHeader is declared as a plain View, so it is assigned without castView.
        target.vHeader = (View) finder.findRequiredView(source, R.id.v_header, "field 'vHeader'");
        // The back icon gets only a listener. onViewClicked takes no arguments, so the clicked
        // view is dropped.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Nulls every bound field so the destroyed activity no longer references its views.
     */
    @Override
    public void unbind(T target) {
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
