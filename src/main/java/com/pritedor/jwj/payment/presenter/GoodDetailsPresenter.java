/*
 * Presenter for a product detail screen: it turns ShopApi calls into view updates for product
 * details, purchase records, favourite state and add-to-cart. Each request method builds a service
 * through ApiClient, runs the call on the io scheduler and delivers results on the Android main
 * thread to an anonymous ErrorSubscriber. That subscriber's onNext casts the reply to BaseEntity
 * and passes it to handleEntity, which branches on the reply code. onCompleted hides the progress
 * or loading UI, and onApiError reports the failure. The view is held in mView until detach clears
 * it, and onApiError and onCompleted check it for null before calling it.
 */
package com.pritedor.jwj.payment.presenter;

import com.base.lib.util.ResourceUtils;
import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.R;
import com.pritedor.jwj.shop.GoodDetailsContract;
import com.pritedor.jwj.data.api.ShopApi;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.network.ApiError;
import com.pritedor.jwj.data.network.ErrorSubscriber;
import com.pritedor.jwj.data.entity.BaseEntity;
import com.pritedor.jwj.data.entity.BuyRecordEntity;
import com.pritedor.jwj.data.entity.GoodDetailsEntity;
import com.pritedor.jwj.data.entity.PageEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodDetailsPresenter implements GoodDetailsContract.Presenter {
    /**
     * The view given at construction. detach sets it to null, which is why the subscriber
     * callbacks test it before hiding progress or showing messages.
     */
    private GoodDetailsContract.View mView;

    public GoodDetailsPresenter(GoodDetailsContract.View view) {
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
        // After this, callbacks still in flight find mView null, and the null-guarded calls in
        // onApiError and onCompleted then do nothing.
        this.mView = null;
    }

    public void showToast(String action) {
        // Uses the application context rather than the view, so callbacks can still toast after
        // detach has cleared mView.
        ToastUtil.show(App.getContext(), action);
    }

    /**
     * productId is sent through the cancelCollect request. A code 0 reply passes its data to
     * showCollectState without a null check.
     */
    public void toggleCollect(String token, String productId) {
        // The view must be an RxAppCompatActivity, or the cast inside compose throws
        // ClassCastException. Binding to DESTROY ends the stream once that activity is destroyed.
        ApiClient.createService(ShopApi.class).cancelCollect(token, productId)
                .compose(((RxAppCompatActivity) mView).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber() {
                    @Override
                    protected void onApiError(ApiError error) {
                        // Progress is cleared here as well as in onCompleted, so either end of the
                        // request removes it.
                        if(mView != null) {
                            mView.hideProgress();
                        }
                        showToast(error.getMessage());
                    }

                    // 403 clears the stored token and sends the view to login. Any
                    // other non-zero code only toasts the server message.
                    public void handleEntity(BaseEntity<Integer> entity) {
                        // Example: a reply with code 0 and data 1 calls showCollectState(1). Code
                        // 403 runs the session branch below, and code 500 toasts the server's msg.
                        if(entity.getCode() == 0) {
                            mView.showCollectState(entity.getData());
                        }else if(entity.getCode() == 403) {
                            // Session expired: drop the stored token
                            TokenManager.clearToken();
                            showToast("登陆已失效,请重新登陆");
                            // toLogin runs after clearToken, so the stored token is already gone
                            // when the view navigates.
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
                        // The raw cast is unchecked; a reply that is not a BaseEntity throws
                        // ClassCastException here.
                        handleEntity((BaseEntity) o);
                    }
                });
    }

    public void addToCart(String token, String productId, String quantity) {
        // Shown before the request is built; onCompleted or onApiError hides it.
        mView.showProgress("添加中...");
        ApiClient.createService(ShopApi.class).addToShopCart(token, productId, quantity)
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

                    // Raw BaseEntity: only the code and msg are read, and any data is ignored.
                    public void handleEntity(BaseEntity entity) {
                        if(entity.getCode() == 0) {
                            // On success the view is told first, and onCompleted then hides the
                            // progress.
                            mView.onAddedToCart();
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
                        handleEntity((BaseEntity) o);
                    }
                });
    }

    public void loadGoodDetails(String productId) {
        mView.showLoading(ResourceUtils.getString(App.getContext(), R.string.loading));
        // Unlike the other requests in this class, no lifecycle binding is composed here, so the
        // view need not be an Rx component for this call.
        ApiClient.createService(ShopApi.class).getProductDetail(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if(mView != null) {
                            // On failure the view gets the retry message; hideLoading is called
                            // from onCompleted.
                            mView.showMessage(ResourceUtils.getString(App.getContext(), R.string.bad_network_try_again));
                        }
                        showToast(error.getMessage());
                    }

                    // There is no 403 branch here because the request sends no token, so any
                    // non-zero code just toasts msg.
                    public void handleEntity(BaseEntity<GoodDetailsEntity> entity) {
                        if(entity.getCode() == 0) {
                            // Each part of the detail payload is shown only when present, in this
                            // order: banners, product, images, rise data. Example: data with lunBo
                            // null but productImgs set skips showBanners and still calls showGood
                            // and showImages.
                            if(entity.getData() != null && entity.getData().getLunBo() != null) {
                                mView.showBanners(entity.getData().getLunBo());
                            }
                            if(entity.getData() != null) {
                                // Called whenever data is non-null, with whatever getProduct
                                // returns.
                                mView.showGood(entity.getData().getProduct());
                            }
                            if(entity.getData() != null && entity.getData().getProductImgs() != null) {
                                mView.showImages(entity.getData().getProductImgs());
                            }
                            if(entity.getData() != null && entity.getData().getRiseData() != null){
                                mView.showRise(entity.getData().getRiseData());
                            }
                        }else {
                            showToast(entity.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if(mView != null) {
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleEntity((BaseEntity) o);
                    }
                });
    }

    /**
     * A code 0 reply goes to showCollectState, the same view method toggleCollect uses.
     */
    public void loadCollectState(String token, String productId) {
        // Same view cast and DESTROY binding as toggleCollect, so the view must be an
        // RxAppCompatActivity here too.
        ApiClient.createService(ShopApi.class).isCollected(token, productId)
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

                    public void handleEntity(BaseEntity<Integer> entity) {
                        if(entity.getCode() == 0) {
                            mView.showCollectState(entity.getData());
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
                        handleEntity((BaseEntity) o);
                    }
                });
    }

    /**
     * The view must be an RxFragment; the subscription ends at the fragment's DESTROY event.
     * page is a string passed on unchanged.
     */
    public void loadBuyRecords(String productId, String page, String limit) {
        mView.showProgress(ResourceUtils.getString(App.getContext(), R.string.loading));
        ApiClient.createService(ShopApi.class).getProductOrders(productId, page, limit)
                .compose(((RxFragment) mView).bindUntilEvent(FragmentEvent.DESTROY))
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

                    public void handleEntity(BaseEntity<PageEntity<BuyRecordEntity>> entity) {
                        // Example: code 0 with null data falls to the else branch and toasts msg.
                        // Code 0 with data but a null list shows nothing and toasts nothing.
                        if(entity.getCode() == 0 && entity.getData() != null) {
                            if(entity.getData().getList() != null) {
                                mView.showBuyRecords(entity.getData().getList());
                            }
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
                        // Same unchecked raw cast as the other subscribers; the generic type of
                        // handleEntity is not verified at runtime.
                        handleEntity((BaseEntity) o);
                    }
                });
    }
}
