/*
 * Validates account form input and sends account requests (verification code, login and trade
 * password resets, and password changes) for a ToggleContract.View. Each validator checks fields
 * in a fixed order and stops at the first failure with one toast and false, so it belongs before
 * the matching request call. Each request method shows progress, builds an AccountApi through
 * ApiClient, runs the call on the io scheduler, delivers results on the Android main thread, and
 * binds the stream to the view's activity until DESTROY. The view field is shared by all callbacks
 * and cleared by detach, which is why the progress callbacks check it for null.
 */
package com.pritedor.jwj.account.presenter;

import android.text.TextUtils;

import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.contract.ToggleContract;
import com.pritedor.jwj.data.api.AccountApi;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.network.ApiError;
import com.pritedor.jwj.data.network.ErrorSubscriber;
import com.pritedor.jwj.data.entity.BaseEntity;
import com.pritedor.jwj.data.info.AccountCodeSentEvent;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountPresenter implements ToggleContract.Presenter
{
    /**
     * Set by the constructor and nulled by detach; every request method casts it to
     * RxAppCompatActivity, so the view passed in must be one.
     */
    private ToggleContract.View view;

    public AccountPresenter(ToggleContract.View view)
    {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    /**
     * After this, in-flight onCompleted and onApiError callbacks find null and skip the view
     * calls.
     */
    @Override
    public void detach() {
        view = null;
    }

    /**
     * Uses the application context, so toasts still work after detach has cleared view.
     */
    public void showToast(String msg) {
        ToastUtil.show(App.getContext(), msg);
    }

    /**
     * Checks phone, password and verification code for emptiness, then password length, reporting
     * only the first rule that fails; e.g. an empty phone with a 3-character password gives only
     * the empty-phone toast. Length is tested last, so length() never runs on a null or empty
     * password.
     */
    public boolean validateRegister(String phone, String password, String verifyCode) {
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
            return false;
        } else if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空");
            return false;
        } else if (TextUtils.isEmpty(verifyCode)) {
            showToast("验证码不能为空");
            return false;
        } else if (isPasswordLengthInvalid(password)) {
            showToast("密码长度应大于等于6且小于20");
            return false;
        }
        return true;
    }

    /**
     * True when the length is outside 6 to 20 inclusive: 5 or 21 characters fail, while 6 and 20
     * pass.
     */
    private boolean isPasswordLengthInvalid(String password) {
        return password.length() < 6 || password.length() > 20;
    }

    /**
     * Rules for changing the login password: all three fields present, each 6 to 20 characters,
     * and new equal to confirm. The length test covers the original password too and runs before
     * the equality test, so a 5-character confirm gives the length toast rather than the mismatch
     * toast.
     */
    public boolean validateNewPassword(String originPassword, String newPassword, String confirmPassword) {
        if (TextUtils.isEmpty(originPassword)) {
            showToast("原密码不能为空");
            return false;
        } else if (TextUtils.isEmpty(newPassword)) {
            showToast("新密码不能为空");
            return false;
        } else if (TextUtils.isEmpty(confirmPassword)) {
            showToast("确认密码不能为空");
            return false;
        } else if (isPasswordLengthInvalid(originPassword) ||
                isPasswordLengthInvalid(newPassword) ||
                isPasswordLengthInvalid(confirmPassword)) {
            showToast("密码长度应大于等于6且小于20");
            return false;
        } else if (!TextUtils.equals(newPassword, confirmPassword)) {
            showToast("两次密码输入不一致");
            return false;
        }
        return true;
    }

    /**
     * Same order as validateNewPassword, but every trade password must be exactly 6 characters;
     * e.g. a matching pair of 5-character values still fails on length before equality is checked.
     */
    public boolean validatePayPassword(String originPassword, String newPassword, String confirmPassword) {
        if (TextUtils.isEmpty(originPassword)) {
            showToast("原密码不能为空");
            return false;
        } else if (TextUtils.isEmpty(newPassword)) {
            showToast("新密码不能为空");
            return false;
        } else if (TextUtils.isEmpty(confirmPassword)) {
            showToast("确认密码不能为空");
            return false;
        } else if (originPassword.length() != 6 ||
                newPassword.length() != 6 ||
                confirmPassword.length() != 6) {
            showToast("交易密码长度应为6位数");
            return false;
        } else if (!TextUtils.equals(newPassword, confirmPassword)) {
            showToast("两次密码输入不一致");
            return false;
        }
        return true;
    }

    /**
     * Requests a verification code for mobile, passing type unchanged to getVerifyCode. On code 0
     * it toasts and posts an AccountCodeSentEvent on the default EventBus for any subscriber to
     * react; any other code toasts the server message.
     */
    public void sendVerifyCode(String mobile, String type) {
        view.showProgress("发送中...");
        final AccountApi api = ApiClient.create(AccountApi.class);
        // bindUntilEvent ends the subscription when the activity reaches DESTROY, so no callback
        // runs after that; the cast throws ClassCastException if view is not an
        // RxAppCompatActivity.
        api.getVerifyCode(mobile, type)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber() {
                    // Reached only after a normal completion; a null view means detach already
                    // ran.
                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    // Stream errors arrive here from ErrorSubscriber as an ApiError; progress must
                    // be hidden here too because Rx does not call onCompleted after an error.
                    @Override
                    protected void onApiError(ApiError errorBundle) {
                        if (view != null) {
                            view.hideProgress();
                        }
                        showToast(errorBundle.getMessage());
                    }

                    // Not an override: onNext casts each item to BaseEntity and forwards it here.
                    // Code 0 means success; any other code is a server-side rejection shown
                    // through getMsg.
                    public void onSuccess(BaseEntity entity) {
                        if (entity.getCode() == 0) {
                            showToast("验证码发送成功");
                            EventBus.getDefault().post(new AccountCodeSentEvent());
                        } else {
                            showToast(entity.getMsg());
                        }
                    }

                    // The subscriber is not generic, so this cast is where the response type is
                    // fixed; an item of another type would throw ClassCastException.
                    @Override
                    public void onNext(Object o) {
                        onSuccess((BaseEntity) o);
                    }
                });
    }

    /**
     * Resets the login password through forgetPassword using the SMS code; on code 0 the view
     * hears of it through onPasswordUpdated, otherwise the server message is toasted. Progress and
     * error handling match sendVerifyCode.
     */
    public void setSecurityInfo(String mobile, String verifyCode, String newPassword, String confirmPassword) {
        view.showProgress("设置中...");
        final AccountApi api = ApiClient.create(AccountApi.class);
        api.forgetPassword(mobile, verifyCode, newPassword, confirmPassword)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber() {
                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    protected void onApiError(ApiError errorBundle) {
                        if (view != null) {
                            view.hideProgress();
                        }
                        showToast(errorBundle.getMessage());
                    }

                    public void onSuccess(BaseEntity entity) {
                        if (entity.getCode() == 0) {
                            showToast("设置成功");
                            view.onPasswordUpdated();
                        } else {
                            showToast(entity.getMsg());
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((BaseEntity) o);
                    }
                });
    }

    /**
     * Same as setSecurityInfo, but for the trade password, and the session token is also passed
     * to the server.
     */
    public void setSecurityInfoExtended(String token, String mobile, String verifyCode, String newPassword,
                                        String confirmPassword) {
        view.showProgress("设置中...");
        final AccountApi api = ApiClient.create(AccountApi.class);
        api.forgetTradePassword(token, mobile, verifyCode, newPassword, confirmPassword)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber() {
                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    protected void onApiError(ApiError errorBundle) {
                        if (view != null) {
                            view.hideProgress();
                        }
                        showToast(errorBundle.getMessage());
                    }

                    // Code 0 reuses onPasswordUpdated, so through this callback the view cannot
                    // tell a trade password reset from a login password reset.
                    public void onSuccess(BaseEntity entity) {
                        if (entity.getCode() == 0) {
                            showToast("设置成功");
                            view.onPasswordUpdated();
                        } else {
                            showToast(entity.getMsg());
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((BaseEntity) o);
                    }
                });
    }

    /**
     * Changes the login password for the session given by userToken. No field checks happen here,
     * so validateNewPassword is where the length and match rules apply.
     */
    public void modifyPassword(String userToken, String originPassword, String newPassword, String confirmPassword) {
        view.showProgress("修改中...");
        final AccountApi api = ApiClient.create(AccountApi.class);
        api.changeLoginPassword(userToken, originPassword, newPassword, confirmPassword)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber() {
                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    protected void onApiError(ApiError errorBundle) {
                        if (view != null) {
                            view.hideProgress();
                        }
                        showToast(errorBundle.getMessage());
                    }

                    public void onSuccess(BaseEntity entity) {
                        if (entity.getCode() == 0) {
                            showToast("修改成功");
                            view.onPasswordUpdated();
                        } else {
                            showToast(entity.getMsg());
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((BaseEntity) o);
                    }
                });
    }

    /**
     * Trade password counterpart of modifyPassword, calling changeTradePassword; the six-character
     * rule lives in validatePayPassword, as nothing here checks the values. Success also ends in
     * onPasswordUpdated.
     */
    public void modifyPayPassword(String token, String oldPayPassword, String newPayPassword, String confirmPassword) {
        view.showProgress("修改中...");
        final AccountApi api = ApiClient.create(AccountApi.class);
        api.changeTradePassword(token, oldPayPassword, newPayPassword, confirmPassword)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber() {
                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    protected void onApiError(ApiError errorBundle) {
                        if (view != null) {
                            view.hideProgress();
                        }
                        showToast(errorBundle.getMessage());
                    }

                    public void onSuccess(BaseEntity entity) {
                        if (entity.getCode() == 0) {
                            showToast("修改成功");
                            view.onPasswordUpdated();
                        } else {
                            showToast(entity.getMsg());
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((BaseEntity) o);
                    }
                });
    }
}
