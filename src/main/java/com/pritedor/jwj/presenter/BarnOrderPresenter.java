/*
 * Loads pages of barn orders filtered by status and cancels single orders for a fragment-based
 * view. Both requests are bound to the fragment's DESTROY event, run on the IO scheduler and
 * report on the main thread through an ErrorSubscriber. Its onNext casts the reply to BaseEntity
 * and routes it by code: 0 updates the view, 403 clears the stored token and opens login, and any
 * other code toasts the server message. detach nulls the shared view, and the callbacks check for
 * null before each view call.
 */
package com.pritedor.jwj.presenter;

import com.base.lib.util.ResourceUtils;
import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.R;
import com.pritedor.jwj.contract.BarnOrderContract;
import com.pritedor.jwj.data.api.MineApi;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.network.ApiError;
import com.pritedor.jwj.data.network.ErrorSubscriber;
import com.pritedor.jwj.data.entity.BarnOrderEntity;
import com.pritedor.jwj.data.entity.BaseEntity;
import com.pritedor.jwj.data.entity.PageEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BarnOrderPresenter implements BarnOrderContract.Presenter {

    /**
     * Must be an RxFragment, because both request methods cast it to one to bind their streams.
     */
    private BarnOrderContract.View view;

    public BarnOrderPresenter(BarnOrderContract.View view) {
        this.view = view;
    }

    public void showToast(String msg) {
        ToastUtil.show(App.getContext(), msg);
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
        view = null;
    }

    /**
     * Loads one page of orders with the given status; page and orderStatus go to the API as given.
     * A loading view with a resource string is shown first, with no null check, and onCompleted
     * calls onLoadFinished.
     */
    public void loadBarnOrders(String token, int page, String orderStatus) {
        view.showLoadingView(ResourceUtils.getString(App.getContext(), R.string.loading));
        ApiClient.create(MineApi.class)
                .getBarnOrders(token, page, orderStatus)
                .compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber() {
                    @Override
                    protected void onApiError(ApiError apiError) {
                        if (view != null) {
                            view.showMessage(ResourceUtils.getString(App.getContext(), R.string.bad_network_try_again));
                        }
                        showToast(apiError.getMessage());
                    }

                    // Only the page's list reaches the view, and the other PageEntity fields are
                    // not used. A page with a null list shows nothing, while onCompleted still
                    // calls onLoadFinished.
                    public void handleEntity(BaseEntity<PageEntity<BarnOrderEntity>> entity) {
                        if (entity.getCode() == 0 && entity.getData() != null) {
                            if (entity.getData().getList() != null && view != null) {
                                view.showBarnOrders(entity.getData().getList());
                            }
                        } else if (entity.getCode() == 403) {
                            TokenManager.clearToken();
                            showToast("登陆已失效,请重新登陆");
                            if (view != null) {
                                view.toLogin();
                            }
                        } else {
                            showToast(entity.getMsg());
                        }
                    }

                    // This also runs after a successful reply, so onLoadFinished follows showBarnOrders
                    // whenever orders arrive. The view must allow that order of calls.
                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.onLoadFinished();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleEntity((BaseEntity) o);
                    }
                });
    }

    /**
     * Cancels one order of the given sale type. Progress is shown before the request and hidden on
     * completion or error.
     */
    public void cancelOrder(String token, String orderId, String saleType) {
        // showProgress has no null check, so cancelOrder must be called while the view is
        // attached.
        view.showProgress("取消中...");
        ApiClient.create(MineApi.class)
                .cancelOrder(token, orderId, saleType)
                .compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber() {
                    @Override
                    protected void onApiError(ApiError apiError) {
                        if (view != null) {
                            view.hideProgress();
                        }
                        showToast(apiError.getMessage());
                    }

                    // Code 403 clears the token before the view is sent to login. Other codes
                    // leave the order list as it is and only toast.
                    public void handleEntity(BaseEntity entity) {
                        // Success shows a "cancelled" toast and then calls onOrderCancelled().
                        if (entity.getCode() == 0) {
                            showToast("取消成功");
                            if (view != null) {
                                view.onOrderCancelled();
                            }
                        } else if (entity.getCode() == 403) {
                            TokenManager.clearToken();
                            showToast("登陆已失效,请重新登陆");
                            if (view != null) {
                                view.toLogin();
                            }
                        } else {
                            showToast(entity.getMsg());
                        }
                    }

                    // Runs after the success toast and onOrderCancelled on a normal finish, so the
                    // progress dialog closes last.
                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleEntity((BaseEntity) o);
                    }
                });
    }

}
