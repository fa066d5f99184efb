/*
 * Loads the logistics detail for one shipment and passes it to the view. loadLogistics shows a
 * progress message, runs the MineApi request on an IO thread, delivers the results on the main
 * thread and ties the subscription to the host activity's DESTROY event. The response code decides
 * the outcome: 0 with data shows the detail, 403 ends the session, and any other code toasts the
 * server message. All the callbacks share the view field, which detach clears.
 */
package com.pritedor.jwj.presenter;

import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.contract.LogisticsContract;
import com.pritedor.jwj.data.api.MineApi;
import com.pritedor.jwj.data.entity.BaseEntity;
import com.pritedor.jwj.data.entity.LogisticsEntity;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.network.ApiError;
import com.pritedor.jwj.data.network.ErrorSubscriber;
import com.pritedor.jwj.data.session.TokenManager;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 物流
 *
 */
public class LogisticsPresenter implements LogisticsContract.Presenter {

    /**
     * The callbacks read this when a result arrives, not when the request starts, so a detach in
     * between leaves it null.
     */
    private LogisticsContract.View view;

    public LogisticsPresenter(LogisticsContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    public void showToast(String msg) {
        ToastUtil.show(App.getContext(), msg);
    }

    /**
     * The view must be an RxAppCompatActivity, or the cast in the chain throws ClassCastException.
     * The three strings go to the server unchanged.
     */
    public void loadLogistics(String authorization, String logCoId, String expNo) {
        view.showProgress("加载中...");
        ApiClient.createService(MineApi.class).getLogisticsDetail(authorization, logCoId, expNo)
                .compose(((RxAppCompatActivity)view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<BaseEntity<LogisticsEntity>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideProgress();
                        }
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<LogisticsEntity> orderEntity) {
                        // Code 0 with null data falls through to the else branch. Since 0 is not
                        // 403, it toasts the server message instead of showing anything.
                        if (orderEntity.getCode() == 0 && orderEntity.getData() != null) {
                            if (view != null) {
                                view.showLogistics(orderEntity.getData());
                            }
                        } else {
                            // 403 clears the stored token first, then toasts and switches the view
                            // to the login screen.
                            if (orderEntity.getCode() == 403) {
                                TokenManager.clearToken();
                                showToast("登陆已失效,请重新登陆");
                                if (view != null) {
                                    view.toLogin();
                                }
                            } else {
                                showToast(orderEntity.getMsg());
                            }
                        }
                    }
                });
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void detach() {
        // With the view cleared, the null checks in the callbacks skip their view calls. Toasts
        // still show because they use the application context.
        view = null;
    }
}
