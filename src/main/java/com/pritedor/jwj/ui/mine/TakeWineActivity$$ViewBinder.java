/*
 * Connects TakeWineActivity to its layout. bind finds each required view in source and casts it
 * into the matching activity field. It also attaches click listeners, all of which forward to
 * onViewClicked, which tells the views apart by their id. rl_select_address is both stored and
 * clickable, while five other views only get a listener. unbind nulls every field that bind set
 * but does not remove the listeners from the views.
 */
package com.pritedor.jwj.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritedor.jwj.R;

public class TakeWineActivity$$ViewBinder<T extends TakeWineActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for every lookup. The description passed to findRequiredView
        // and castView names the field or method in the error raised when the view is missing or
        // has the wrong type.
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_select_address, "field 'tvSelectAddress'");
        target.tvSelectAddress = finder.castView(view, R.id.tv_select_address, "field 'tvSelectAddress'");
        view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
        target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress'");
        target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
        // This lookup serves both the field and the click method, so the same view is cast into
        // rlSelectAddress and then gets a listener.
        view = finder.findRequiredView(source, R.id.rl_select_address, "field 'rlSelectAddress' and method 'onViewClicked'");
        target.rlSelectAddress = finder.castView(view, R.id.rl_select_address, "field 'rlSelectAddress'");
        // A DebouncingOnClickListener ignores further clicks until the main thread has run the
        // reset it posts after the first one, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.iv_wine, "field 'ivWine'");
        target.ivWine = finder.castView(view, R.id.iv_wine, "field 'ivWine'");
        view = finder.findRequiredView(source, R.id.tv_wine_name, "field 'tvWineName'");
        target.tvWineName = finder.castView(view, R.id.tv_wine_name, "field 'tvWineName'");
        view = finder.findRequiredView(source, R.id.tv_spec, "field 'tvSpec'");
        target.tvSpec = finder.castView(view, R.id.tv_spec, "field 'tvSpec'");
        view = finder.findRequiredView(source, R.id.tv_calculate, "field 'tvCalculate'");
        target.tvCalculate = finder.castView(view, R.id.tv_calculate, "field 'tvCalculate'");
        // etPwd is cast to the field's PayPsdInputView type, and castView fails if the layout
        // holds a different view type at this id.
        view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
        target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
        // The remaining views are click targets only. No field is assigned for them, so unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.tv_minus, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.tv_plus, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.tv_pwd, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls each of the twelve fields that bind assigned, so the activity holds no view
        // references after unbinding.
        target.tvTitle = null;
        target.tvSelectAddress = null;
        target.tvMobile = null;
        target.tvName = null;
        target.tvAddress = null;
        target.rlAddress = null;
        target.rlSelectAddress = null;
        target.ivWine = null;
        target.tvWineName = null;
        target.tvSpec = null;
        target.tvCalculate = null;
        target.etPwd = null;
    }
}
