/*
 * ButterKnife binder for ForgetPwdActivity. bind looks up five views by id and stores them in the
 * activity's fields. It attaches debounced click listeners to three views: the send-code text, the
 * back icon and the confirm text. All three call the single onViewClicked method, which tells them
 * apart by view id. unbind only nulls the five fields and leaves the listeners in place.
 */
package com.pritedor.jwj.ui.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritedor.jwj.R;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that names the field if the id is not in the
        // inflated layout. So renaming an id in the layout and the annotation must happen
        // together.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.edt_mobile, "field 'edtMobile'");
        target.edtMobile = finder.castView(view, R.id.edt_mobile, "field 'edtMobile'");
        view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = finder.castView(view, R.id.tv_send_code, "field 'tvSendCode'");
        // The debouncing listener drops a click that arrives before the previous click has been
        // handled. This avoids sending duplicate requests from rapid taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.edt_code, "field 'edtCode'");
        target.edtCode = finder.castView(view, R.id.edt_code, "field 'edtCode'");
        view = finder.findRequiredView(source, R.id.edt_pwd, "field 'edtPwd'");
        target.edtPwd = finder.castView(view, R.id.edt_pwd, "field 'edtPwd'");
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.edtMobile = null;
        target.tvSendCode = null;
        target.edtCode = null;
        target.edtPwd = null;
    }
}
