/*
 * Copies three text views from an address row's view tree into the fields of an
 * OrderDetailsAdapter.AddressViewHoder, and clears them again on unbind; ButterKnife.bind in the
 * holder's constructor reaches this binder.
 */
package com.pritedor.jwj.ui.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pritedor.jwj.R;

public class OrderDetailsAdapter$AddressViewHoder$$ViewBinder<T extends OrderDetailsAdapter.AddressViewHoder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id or a view of the wrong type makes the lookup or the cast throw, naming the
        // quoted field in the message.
        view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
        target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    }

    @Override public void unbind(T target) {
        target.tvMobile = null;
        target.tvName = null;
        target.tvAddress = null;
    }
}
