/*
 * Backs the address book screens: it loads the user's shipping addresses, saves one, marks one as
 * default and deletes a batch, all through MineApi. Every request runs on the io scheduler,
 * reports on the main thread and is unsubscribed when the activity hosting the view is destroyed.
 * Write methods show a progress dialog first and, on code 0, call onAddressesChanged so the view
 * can reload; none of them edits a local list. Replies with code 403 clear the saved token and
 * route to login, while other codes show the server message. validateAddress checks form input
 * locally and makes no request.
 */
package com.pritedor.jwj.presenter;

import android.text.TextUtils;

import com.base.lib.util.RegexUtils;
import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.contract.AddressContract;
import com.pritedor.jwj.data.api.MineApi;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.network.ApiError;
import com.pritedor.jwj.data.network.ErrorSubscriber;
import com.pritedor.jwj.data.entity.AddressEntity;
import com.pritedor.jwj.data.entity.BaseEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressPresenter implements AddressContract.Presenter {
    /**
     * Must be an RxAppCompatActivity while requests are made, since each request casts it to bind
     * to the activity lifecycle; detach() sets it to null.
     */
    private AddressContract.View view;

    public AddressPresenter(AddressContract.View view) {
        this.view = view;
    }

    /**
     * Uses the application context rather than the view, so toasts still work once detach() has
     * run.
     */
    public void showToast(String message) {
        ToastUtil.show(App.getContext(), message);
    }

    /**
     * 获取地址列表
     */
    public void loadAddresses(String token) {
        // Unlike the write methods, this one does not call showProgress first; the hideProgress
        // calls in its callbacks still run when it ends.
        ApiClient.createService(MineApi.class).getAddressList(token)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<BaseEntity<List<AddressEntity>>>() {

                    @Override
                    protected void onApiError(ApiError apiError) {
                        if (view != null)
                            view.hideProgress();
                        showToast(apiError.getErrorMsg());
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null)
                            view.hideProgress();
                    }

                    @Override
                    public void onNext(BaseEntity<List<AddressEntity>> response) {
                        // An empty list with code 0 still reaches showAddresses; only a null data
                        // field falls through to the message toast.
                        if (response.getCode() == 0 && response.getData() != null) {
                            view.showAddresses(response.getData());
                        } else if (response.getCode() == 403) {
                            // Clearing the token before calling toLogin ensures the login screen
                            // does not see the rejected session.
                            TokenManager.clearToken();
                            showToast("登陆已失效,请重新登陆");
                            view.toLogin();
                        } else {
                            showToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * addressId is forwarded unchanged with the other fields, and whether the call creates or
     * updates a record is up to saveAddress; no input checks happen here, so run validateAddress
     * first.
     */
    public void addAddress(String token, String addressId, String provinceId, String cityId, String districtId, String detailAddress, String mobile, String name, int isDefault, String mobile2, String postalCode) {
        // The dialog is hidden again by onCompleted on success or by onApiError on a network or
        // parsing failure.
        view.showProgress("提交中...");
        MineApi api = ApiClient.createService(MineApi.class);
        api.saveAddress(token, addressId, provinceId, cityId, districtId, detailAddress, mobile, name, isDefault, mobile2, postalCode)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<BaseEntity>() {

                    @Override
                    protected void onApiError(ApiError apiError) {
                        if (view != null)
                            view.hideProgress();
                        showToast(apiError.getErrorMsg());
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null)
                            view.hideProgress();
                    }

                    @Override
                    public void onNext(BaseEntity response) {
                        // The reply carries no data that is read; only the code decides the
                        // branch.
                        if (response.getCode() == 0) {
                            // The view is told to refresh instead of being given the saved
                            // address, so its list stays whatever the server returns next.
                            view.onAddressesChanged();
                        } else if (response.getCode() == 403) {
                            TokenManager.clearToken();
                            showToast("登陆已失效,请重新登陆");
                            view.toLogin();
                        } else {
                            showToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 设置默认地址
     */
    public void setDefaultAddress(String token, String addressId) {
        // Takes a single addressId; clearing the previous default is left to the server, as
        // nothing here touches other addresses.
        view.showProgress("提交中...");
        MineApi api = ApiClient.createService(MineApi.class);
        api.setDefaultAddress(token, addressId).compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<BaseEntity>() {

                    @Override
                    protected void onApiError(ApiError apiError) {
                        if (view != null)
                            view.hideProgress();
                        showToast(apiError.getErrorMsg());
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null)
                            view.hideProgress();
                    }

                    @Override
                    public void onNext(BaseEntity response) {
                        if (response.getCode() == 0) {
                            view.onAddressesChanged();
                        } else if (response.getCode() == 403) {
                            TokenManager.clearToken();
                            showToast("登陆已失效,请重新登陆");
                            view.toLogin();
                        } else {
                            showToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast appears; for example an
     * empty name together with a bad phone reports only the name.
     */
    public boolean validateAddress(String name, String phone, String region, String address) {
        if (TextUtils.isEmpty(name)) {
            showToast("收货人姓名不能为空");
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号码不能为空");
            return false;
        }
        // Reached only with a non-empty phone, so the regex check never sees an empty string.
        if (!RegexUtils.isMobile(phone)) {
            showToast("请输入正确的手机号");
            return false;
        }
        if (TextUtils.isEmpty(region)) {
            showToast("地区选择不能为空");
            return false;
        }
        if (TextUtils.isEmpty(address)) {
            showToast("详细地址不能为空");
            return false;
        }
        // All four fields passed; the second mobile and postal code taken by addAddress are not
        // checked here.
        return true;
    }

    /**
     * ids must not be null; an empty list still sends a request, just with an empty array.
     */
    public void deleteAddresses(String token, List<String> ids) {
        view.showProgress("删除中...");
        MineApi api = ApiClient.createService(MineApi.class);
        // The list is copied into a String[] of matching size because deleteAddress takes an
        // array.
        api.deleteAddress(token, ids.toArray(new String[ids.size()])).compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<BaseEntity>() {

                    @Override
                    protected void onApiError(ApiError apiError) {
                        if (view != null)
                            view.hideProgress();
                        showToast(apiError.getErrorMsg());
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null)
                            view.hideProgress();
                    }

                    @Override
                    public void onNext(BaseEntity response) {
                        // On success the view reloads rather than removing the deleted rows
                        // itself.
                        if (response.getCode() == 0) {
                            view.onAddressesChanged();
                        } else if (response.getCode() == 403) {
                            TokenManager.clearToken();
                            showToast("登陆已失效,请重新登陆");
                            view.toLogin();
                        } else {
                            showToast(response.getMsg());
                        }
                    }
                });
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

    @Override
    public void detach() {
        // After this, the null checks in onApiError and onCompleted skip hideProgress, but onNext
        // still calls the view directly.
        view = null;
    }
}
