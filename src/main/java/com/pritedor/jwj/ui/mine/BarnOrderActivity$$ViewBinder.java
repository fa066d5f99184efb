/*
 * Wires BarnOrderActivity to its views. bind looks up the title, the tab layout and the pager by
 * id and stores them in the activity. It hooks the back button to onViewClicked through a
 * debouncing listener that drops quick repeat taps. unbind sets the three fields to null.
 */
package com.pritedor.jwj.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritedor.jwj.R;

public class BarnOrderActivity$$ViewBinder<T extends BarnOrderActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tlOrder = finder.castView(finder.findRequiredView(source, R.id.tl_order, "field 'tlOrder'"), R.id.tl_order, "field 'tlOrder'");
        target.vpOrder = finder.castView(finder.findRequiredView(source, R.id.vp_order, "field 'vpOrder'"), R.id.vp_order, "field 'vpOrder'");
        ((View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'"))
                .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Only the fields are cleared; the click listener stays on the back button view.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tlOrder = null;
        target.vpOrder = null;
    }
}
