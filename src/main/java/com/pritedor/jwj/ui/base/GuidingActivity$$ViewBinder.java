/*
 * ButterKnife binder for GuidingActivity. It finds the banner and the enter text by id, stores
 * them in the activity's fields, and nulls both on unbind. It attaches no listeners.
 */
package com.pritedor.jwj.ui.base;

import android.view.View;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class GuidingActivity$$ViewBinder<T extends GuidingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cb_guiding, "field 'cbGuiding'");
        target.cbGuiding = finder.castView(view, R.id.cb_guiding, "field 'cbGuiding'");
        view = finder.findRequiredView(source, R.id.tv_enter, "field 'tvEnter'");
        target.tvEnter = finder.castView(view, R.id.tv_enter, "field 'tvEnter'");
    }

    @Override
    public void unbind(T target) {
        target.cbGuiding = null;
        target.tvEnter = null;
    }
}
