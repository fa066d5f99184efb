/*
 * Presenter for a shopping cart activity: it lists cart items page by page and deletes selected
 * items through ShopApi, both using the user's token. Each request is bound to the activity's
 * DESTROY event, runs on the io scheduler and reports on the main thread. handleEntity treats code
 * 0 as success, 403 as an expired session that clears the token and goes to login, and other codes
 * as a message to toast. detach clears mView, and onApiError and onCompleted check it before
 * touching the view.
 */
package com.pritedor.jwj.payment.presenter;

import com.base.lib.util.ResourceUtils;
import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.R;
import com.pritedor.jwj.shop.ShopCartContract;
import com.pritedor.jwj.data.api.ShopApi;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.network.ApiError;
import com.pritedor.jwj.data.network.ErrorSubscriber;
import com.pritedor.jwj.data.entity.BaseEntity;
import com.pritedor.jwj.data.entity.PageEntity;
import com.pritedor.jwj.data.entity.ShopCartEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopCartPresenter implements ShopCartContract.Presenter {
    /**
     * Set at construction and nulled by detach.
     */
    private ShopCartContract.View mView;

    public ShopCartPresenter(ShopCartContract.View view) {
        this.mView = view;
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
        // Uses the application context, so it works after mView is cleared.
        ToastUtil.show(App.getContext(), action);
    }

    public void loadCart(String token, int pageNumber) {
        mView.showLoadingView(ResourceUtils.getString(App.getContext(), R.string.loading));
        // The view must be an RxAppCompatActivity, or the cast throws ClassCastException; DESTROY
        // ends the stream with the activity.
        ApiClient.createService(ShopApi.class).getShopCartList(token, pageNumber)
                .compose(((RxAppCompatActivity) mView).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if(mView != null) {
                            mView.showMessage(ResourceUtils.getString(App.getContext(), R.string.bad_network_try_again));
                        }
                        showToast(error.getMessage());
                    }

                    public void handleEntity(BaseEntity<PageEntity<ShopCartEntity>> entity) {
                        // Example: code 0 with data but a null list shows nothing and no toast.
                        // Code 0 with null data is not 403, so it toasts msg.
                        if(entity.getCode() == 0 && entity.getData() != null) {
                            if(entity.getData().getList() != null) {
                                mView.showCart(entity.getData().getList());
                            }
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
                            // Completion reports onCartUpdated instead of hiding a progress; on
                            // success it runs after showCart.
                            mView.onCartUpdated();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleEntity((BaseEntity) o);
                    }
                });
    }

    public void deleteCartItems(String token, List<String> cartIds) {
        mView.showProgress("删除中...");
        // cartIds must be non-null, since size() and toArray are called on it. The list becomes a
        // String array of the same length, so an empty list sends an empty array.
        ApiClient.createService(ShopApi.class).deleteShopCart(token, cartIds.toArray(new String[cartIds.size()]))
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

                    // Raw BaseEntity: only the code and msg are read.
                    public void handleEntity(BaseEntity entity) {
                        if(entity.getCode() == 0) {
                            // The view is told first, and the progress is hidden afterwards in
                            // onCompleted.
                            mView.onItemsDeleted();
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
                        // The unchecked raw cast throws ClassCastException if the reply is not a
                        // BaseEntity.
                        handleEntity((BaseEntity) o);
                    }
                });
    }
}
