/*
 * Drives the account screens: sending a verification code, registering, logging in, and checking
 * form input locally before those calls. Each network call shows a progress message, runs on an IO
 * thread, reports on the main thread and is bound to the hosting activity's destroy event, so the
 * view must be an RxAppCompatActivity. A response code of 0 counts as success; any other code
 * shows the server message as a short toast. A successful login saves the token and then the user
 * before the view is notified, and detach clears the view so the progress callbacks skip it.
 */
package com.pritedor.jwj.account.presenter;

import android.text.TextUtils;

import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.area.ReloadContract;
import com.pritedor.jwj.data.api.AccountApi;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.network.ApiError;
import com.pritedor.jwj.data.network.ErrorSubscriber;
import com.pritedor.jwj.data.entity.BaseEntity;
import com.pritedor.jwj.data.entity.LoginEntity;
import com.pritedor.jwj.data.entity.TokenEntity;
import com.pritedor.jwj.data.info.CodeSentEvent;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.data.session.UserManager;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter implements ReloadContract.Presenter {

    /**
     * Shared by every request in this class; set in the constructor and nulled by detach.
     */
    private ReloadContract.View view;

    public LoginPresenter(ReloadContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {}

    /**
     * On success this posts a CodeSentEvent, so subscribers can react after the code is sent.
     */
    public void sendCode(final String phone, String codeType) {
        view.showProgress("发送中...");
        ApiClient.createService(AccountApi.class)
                .getVerifyCode(phone, codeType)
                .compose(((RxAppCompatActivity)view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<BaseEntity>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        // Rx ends a failed stream without onCompleted, so progress is hidden here
                        // and the error message is toasted.
                        if (view != null) {
                            view.hideProgress();
                        }
                        showToast(error.getMessage());
                    }

                    public void handleResult(BaseEntity data) {
                        // Code 0 is success. The CodeSentEvent is posted on the main thread
                        // because observeOn moved delivery there.
                        if (data.getCode() == 0) {
                            showToast("验证码发送成功");
                            //发送消息过去
                            org.greenrobot.eventbus.EventBus.getDefault().post(new CodeSentEvent());
                        } else {
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void onNext(BaseEntity data) {
                        handleResult(data);
                    }
                });
    }

    /**
     * referenceNo is forwarded unchanged with the other fields to AccountApi.register.
     */
    public void register(String phone, String pwd, String verifyCode,String referenceNo) {
        view.showProgress("注册中...");
        ApiClient.createService(AccountApi.class)
                .register(phone, pwd,verifyCode,pwd,referenceNo)
                .compose(((RxAppCompatActivity)view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<BaseEntity>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideProgress();
                        }
                        showToast(error.getMessage());
                    }

                    public void handleResult(BaseEntity data) {
                        // Any non-zero code leaves the view unchanged apart from the toasted
                        // server message.
                        if (data.getCode() == 0) {
                            showToast("注册成功");
                            // onRegisterSuccess() runs only after a successful registration.
                            view.onRegisterSuccess();
                        } else {
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void onNext(BaseEntity data) {
                        handleResult(data);
                    }

                });
    }

    /**
     * 校验手机号和密码
     */
    public boolean validatePassword(String phone, String pwd) {
        // msg stays null unless a check fails. Only the first failing check sets it, in the order
        // phone, password, length.
        String msg = null;
        if (TextUtils.isEmpty(phone)) {
            msg = "手机号不能为空";
        } else if (TextUtils.isEmpty(pwd)) {
            msg = "密码不能为空";
        } else if (pwd.length() < 6 || pwd.length() > 20) {
            msg = "密码长度应大于6且小于20";
        }
        // On success this returns true without a toast. On failure exactly one message is shown
        // before returning false.
        if (msg == null) {
            return true;
        }
        showToast(msg);
        return false;
    }

    /**
     * 校验手机号、密码和验证码
     */
    public boolean validateRegisterForm(String phone, String pwd, String verifyCode) {
        // Follows the same pattern as validatePassword, with the code check placed before the
        // length check. An empty code is therefore reported even when the password is also too
        // short.
        String msg = null;
        if (TextUtils.isEmpty(phone)) {
            msg = "手机号不能为空";
        } else if (TextUtils.isEmpty(pwd)) {
            msg = "密码不能为空";
        } else if (TextUtils.isEmpty(verifyCode)) {
            msg = "验证码不能为空";
        } else if (pwd.length() < 6 || pwd.length() > 20) {
            msg = "密码长度应大于6且小于20";
        }
        if (msg == null) {
            return true;
        }
        showToast(msg);
        return false;
    }

    @Override
    public void resume() {}

    /**
     * This method does no validation of its own; validatePassword is a separate call.
     */
    public void login(String phone, String pwd) {
        view.showProgress("登录中...");
        ApiClient.createService(AccountApi.class)
                .login(phone, pwd)
                .compose(((RxAppCompatActivity)view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<BaseEntity<LoginEntity>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideProgress();
                        }
                        showToast(error.getMessage());
                    }

                    // The token is saved before the user, and onLoginSuccess() runs only when data is
                    // non-null.
                    public void handleResult(BaseEntity<LoginEntity> data) {
                        if (data.getCode() == 0) {
                            // The success toast appears for code 0 even when data is null. In that
                            // case nothing is saved and onLoginSuccess is not called.
                            showToast("登陆成功");
                            if (data.getData() != null) {
                                // A new TokenEntity holds only the token string from the response
                                // before it is persisted.
                                TokenEntity token = new TokenEntity();
                                token.setToken(data.getData().getToken());
                                TokenManager.saveToken(token);

                                // A login without user data still keeps the token and proceeds to
                                // onLoginSuccess().
                                if (data.getData().getUser() != null) {
                                    UserManager.saveUser(data.getData().getUser());
                                }
                                view.onLoginSuccess();
                            }
                        } else {
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<LoginEntity> data) {
                        handleResult(data);
                    }

                });
    }

    @Override
    public void pause() {}

    @Override
    public void detach() {
        view = null;
    }

    /**
     * Used by the validators and every callback. It takes the application context rather than the
     * view, so it can still be called after detach.
     */
    public void showToast(String message) {
        ToastUtil.showShort(App.getContext(), message);
    }

}
