/*
 * Attaches LoginActivity's view fields and click handlers to the views found in a source. bind
 * looks up each required id, casts the view into the matching field, and for five ids attaches a
 * debouncing click listener that forwards the clicked view to target.onViewClicked. A layout that
 * lacks any listed id makes findRequiredView fail, so every id here must exist in the layout being
 * bound. unbind clears the eleven fields but leaves the listeners on the views.
 */
package com.pritedor.jwj.ui.base;

import android.view.View;

import com.pritedor.jwj.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string only names the field in the error raised when the id cannot be found or
    // cast.
    view = finder.findRequiredView(source, R.id.tl_login, "field 'tlLogin'");
    target.tlLogin = finder.castView(view, R.id.tl_login, "field 'tlLogin'");
    view = finder.findRequiredView(source, R.id.ll_login, "field 'llLogin'");
    target.llLogin = finder.castView(view, R.id.ll_login, "field 'llLogin'");
    view = finder.findRequiredView(source, R.id.ll_register, "field 'llRegister'");
    target.llRegister = finder.castView(view, R.id.ll_register, "field 'llRegister'");
    view = finder.findRequiredView(source, R.id.edt_login_mobile, "field 'edtLoginMobile'");
    target.edtLoginMobile = finder.castView(view, R.id.edt_login_mobile, "field 'edtLoginMobile'");
    view = finder.findRequiredView(source, R.id.edt_login_pwd, "field 'edtLoginPwd'");
    target.edtLoginPwd = finder.castView(view, R.id.edt_login_pwd, "field 'edtLoginPwd'");
    view = finder.findRequiredView(source, R.id.edt_register_mobile, "field 'edtRegisterMobile'");
    target.edtRegisterMobile = finder.castView(view, R.id.edt_register_mobile, "field 'edtRegisterMobile'");
    view = finder.findRequiredView(source, R.id.edt_register_pwd, "field 'edtRegisterPwd'");
    target.edtRegisterPwd = finder.castView(view, R.id.edt_register_pwd, "field 'edtRegisterPwd'");
    // tv_send_code is both a field and a click target, so the same view is cast into tvSendCode
    // and then given a listener.
    view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = finder.castView(view, R.id.tv_send_code, "field 'tvSendCode'");
    // DebouncingOnClickListener drops further clicks that arrive while one is still being handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_register_code, "field 'edtRegisterCode'");
    target.edtRegisterCode = finder.castView(view, R.id.edt_register_code, "field 'edtRegisterCode'");
    // tv_forget_pwd, like tv_send_code, gets both a field and a listener; all five listeners call
    // the same onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = finder.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_dealer_mobile, "field 'edtDealerMobile'");
    target.edtDealerMobile = finder.castView(view, R.id.edt_dealer_mobile, "field 'edtDealerMobile'");
    // tv_login, tv_register and tv_rules have no field; only their listener is attached.
    view = finder.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rules, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the fields are cleared; listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tlLogin = null;
    target.llLogin = null;
    target.llRegister = null;
    target.edtLoginMobile = null;
    target.edtLoginPwd = null;
    target.edtRegisterMobile = null;
    target.edtRegisterPwd = null;
    target.tvSendCode = null;
    target.edtRegisterCode = null;
    target.tvForgetPwd = null;
    target.edtDealerMobile = null;
  }
}
