/*
 * Drives the shop's payment step: it asks the backend to create a pay order, then either hands the
 * returned order data to the view or launches the Alipay SDK directly with a locally signed order
 * string. Network calls through ShopApi run on the io scheduler, deliver results on the main
 * thread and are unsubscribed when the hosting activity reaches DESTROY, so the view must be an
 * RxAppCompatActivity. Each server reply is sorted by code: 0 goes to the view, 403 clears the
 * stored token and sends the user to login, and anything else is shown as a toast. detach() nulls
 * the view, which the progress callbacks check before hiding the spinner.
 */
package com.pritedor.jwj.payment.presenter;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.shop.PayContract;
import com.pritedor.jwj.data.api.ShopApi;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.network.ApiError;
import com.pritedor.jwj.data.network.ErrorSubscriber;
import com.pritedor.jwj.data.entity.AlipayEntity;
import com.pritedor.jwj.data.entity.BaseEntity;
import com.pritedor.jwj.data.entity.PayResult;
import com.pritedor.jwj.data.entity.WxPayEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.util.AlipayOrderUtil;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaymentPresenter implements PayContract.Presenter {
    /**
     * Set once in the constructor and cleared by detach(); every request method casts it to an
     * activity type.
     */
    private PayContract.View view;

    public PaymentPresenter(PayContract.View view) {
        this.view = view;
    }

    /**
     * Uses the application context, so a toast can still be shown after the view has been
     * detached.
     */
    public void showToast(String str) {
        ToastUtil.show(App.getContext(), str);
    }

    /**
     * 签署订单参数
     */
    private String signOrderParams(String orderName, String orderId, String price) {
        // 构造支付订单参数列表
        Map<String, String> params = AlipayOrderUtil.buildPayParams("示例商城", orderName, orderId, price);
        // 构造支付订单参数信息
        String orderParam = AlipayOrderUtil.buildQueryString(params);
        // 签名后的支付订单参数信息
        String signParam = AlipayOrderUtil.buildSignedQuery(params, true);
        // The plain query string and the signed part are joined with '&' into the single string
        // passed to payV2.
        return orderParam + "&" + signParam;
    }

    /**
     * 调起支付宝支付
     */
    public void payByAlipay(String orderName, String orderId, String price) {

        // The SDK call is wrapped in an Observable so that subscribeOn(io) keeps payV2 off the
        // main thread, while observeOn delivers the result back on it.
        Observable.create(new Observable.OnSubscribe<PayResult>() {
            @Override
            public void call(Subscriber<? super PayResult> subscriber) {
                // PayTask takes an Activity, so this method only works when the view is an
                // Activity instance.
                PayTask alipay = new PayTask((Activity) view);
                // The raw result map is wrapped in PayResult; deciding whether the payment
                // succeeded is left to the view.
                Map<String, String> result = alipay.payV2(signOrderParams(orderName, orderId, price), true);
                // Exactly one result is emitted and the stream then completes.
                subscriber.onNext(new PayResult(result));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<PayResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(PayResult s) {
                // Runs on the main thread, so the view can update its UI directly.
                view.showPayResult(s);
            }
        });
    }

    /**
     * 创建支付宝支付订单
     */
    public void createAlipayOrder(String token, String orderId, String productId, String payType, String orderType, String amount) {
        // The spinner shown here is hidden in onCompleted or onApiError, whichever ends the
        // request.
        view.showProgress("加载中...");
        // A service proxy is created per call; the presenter keeps no reference to it.
        ShopApi api = ApiClient.createService(ShopApi.class);
        // bindUntilEvent(DESTROY) unsubscribes when the activity is destroyed, so no callback
        // reaches a finished screen.
        api.createOrderPay(token, orderId, productId, payType, orderType, amount)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<BaseEntity<AlipayEntity>>() {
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
                    public void onNext(BaseEntity<AlipayEntity> response) {
                        // Code 0 is success and the AlipayEntity goes to the view as returned; 403
                        // means the server rejected the token.
                        if (response.getCode() == 0) {
                            view.showAlipay(response.getData());
                        } else if (response.getCode() == 403) {
                            // The token is cleared before the toast and navigation, so the login
                            // screen starts with no stale session.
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
     * Same flow as createAlipayOrder, but calls wxPay with a product body instead of a pay type
     * and hands a WxPayEntity to showWxPay.
     */
    public void createWxPayOrder(String token, String orderId, String productId, String productBody, String orderType, String amount) {
        view.showProgress("加载中...");
        ShopApi api = ApiClient.createService(ShopApi.class);
        api.wxPay(token, orderId, productId, productBody, orderType, amount).compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<BaseEntity<WxPayEntity>>() {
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
                    public void onNext(BaseEntity<WxPayEntity> response) {
                        // Success here also requires non-null data; a 0 code with no data falls to
                        // the else branch and toasts the server message.
                        if (response.getCode() == 0 && response.getData() != null) {
                            view.showWxPay(response.getData());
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
        // Dropping the reference lets the activity be released; pending callbacks check for null
        // before hiding progress.
        view = null;

    }
}
