/*
 * Presenter for an order confirmation screen: it loads the user's default freight address and
 * submits a new order through ShopApi. Both methods show a progress message, bind the request to
 * the activity's DESTROY event, run it on the io scheduler with results on the main thread, and
 * route each reply through handleEntity by code. Code 0 with data updates the view, 403 clears the
 * token and sends the view to login, and anything else toasts the server message. detach clears
 * mView, and onApiError and onCompleted check it before hiding progress.
 */
package com.pritedor.jwj.payment.presenter;

import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.shop.MakeOrderContract;
import com.pritedor.jwj.data.api.ShopApi;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.network.ApiError;
import com.pritedor.jwj.data.network.ErrorSubscriber;
import com.pritedor.jwj.data.entity.BaseEntity;
import com.pritedor.jwj.data.entity.FreightAddressEntity;
import com.pritedor.jwj.data.entity.MakeOrderEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MakeOrderPresenter implements MakeOrderContract.Presenter {
    /**
     * Set at construction and nulled by detach.
     */
    private MakeOrderContract.View mView;

    public MakeOrderPresenter(MakeOrderContract.View orderView) {
        this.mView = orderView;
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
        this.mView = null;
    }

    public void showToast(String action) {
        // Does not touch mView, so callbacks can still toast after detach.
        ToastUtil.show(App.getContext(), action);
    }

    /**
     * The arguments go to the request in the order given, with orderFromTo sent as an int. The
     * "加载中..." progress is cleared in onCompleted or onApiError.
     */
    public void createOrder(String token, String productId, String addressId, String buyQuantity, String remark, int orderFromTo) {
        mView.showProgress("加载中...");
        // The view must be an RxAppCompatActivity, or the cast throws ClassCastException before
        // the request is subscribed. DESTROY ends the stream with the activity.
        ApiClient.createService(ShopApi.class).createOrder(token, productId, addressId, buyQuantity, remark, orderFromTo)
                .compose(((RxAppCompatActivity) mView).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if(mView != null) {
                            mView.hideProgress();
                        }
                        showToast(error.getMessage());
                    }

                    public void handleEntity(BaseEntity<MakeOrderEntity> entity) {
                        // Example: code 0 with null data is not shown, and since it is not 403 it
                        // reaches the else branch and toasts msg.
                        if(entity.getCode() == 0 && entity.getData() != null) {
                            mView.showOrder(entity.getData());
                        }else if(entity.getCode() == 403) {
                            // Session expired: drop the stored token
                            TokenManager.clearToken();
                            showToast("登陆已失效,请重新登陆");
                            // toLogin runs after clearToken, so the view navigates with the token
                            // already removed.
                            mView.toLogin();
                        }else {
                            showToast(entity.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if(mView != null) {
                            mView.hideProgress();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleEntity((BaseEntity) o);
                    }
                });
    }

    public void loadFreightAddress(String token) {
        mView.showProgress("加载中...");
        // The token is the only argument. Replies are handled as in createOrder, with showAddress
        // receiving the address on code 0 with data.
        ApiClient.createService(ShopApi.class).getDefaultAddress(token)
                .compose(((RxAppCompatActivity) mView).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if(mView != null) {
                            mView.hideProgress();
                        }
                        showToast(error.getMessage());
                    }

                    public void handleEntity(BaseEntity<FreightAddressEntity> entity) {
                        // Code 0 with null data also ends in the else branch here, toasting msg
                        // instead of showing an address.
                        if(entity.getCode() == 0 && entity.getData() != null) {
                            mView.showAddress(entity.getData());
                        }else if(entity.getCode() == 403) {
                            // Session expired: drop the stored token
                            TokenManager.clearToken();
                            showToast("登陆已失效,请重新登陆");
                            mView.toLogin();
                        }else {
                            showToast(entity.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if(mView != null) {
                            mView.hideProgress();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // The unchecked raw cast hands any reply to handleEntity; its generic type
                        // is not verified at runtime.
                        handleEntity((BaseEntity) o);
                    }
                });
    }
}
