/*
 * Each load shows progress, then requests one page. The request runs on the io scheduler, its
 * answer is handled on the main thread, and the subscription ends at the activity's DESTROY event.
 * ErrorSubscriber passes the answer to onNext, which casts it and branches on the code. Network
 * errors go to onApiError, and progress is hidden in onCompleted. The view field is shared with
 * these callbacks and cleared by detach, and the callbacks read it when they run, not when the
 * request started.
 */
package com.pritedor.jwj.presenter.mine;

import com.base.lib.util.ResourceUtils;
import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.R;
import com.pritedor.jwj.contract.mine.CollectContract;
import com.pritedor.jwj.data.api.MineApi;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.network.ApiError;
import com.pritedor.jwj.data.network.ErrorSubscriber;
import com.pritedor.jwj.data.entity.BaseEntity;
import com.pritedor.jwj.data.entity.MineCollectEntity;
import com.pritedor.jwj.data.entity.PageEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the collections list, loading one page per call. Code 0 is success, and code 403
 * clears the stored token and sends the view to login. Other codes show the server message.
 * It serves both collect screens: MineCollectActivity and, through CollectView.Callback,
 * CollectActivity.
 */
public class CollectPresenter implements CollectContract.Presenter {

    /**
     * Set at construction and cleared by detach.
     */
    private CollectContract.View view;

    public CollectPresenter(CollectContract.View view) {
        this.view = view;
    }

    /**
     * Uses the application context, so a toast can still show after the view has been detached.
     */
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
        // Only drops the reference. A request that is still running ends through the DESTROY
        // binding, not here.
        view = null;
    }

    /** CollectActivity's name for loadMineCollects. */
    public void fetchCollect(String token, int page) { loadMineCollects(token, page); }

    /**
     * The view must be an RxAppCompatActivity. The cast binds the request to the activity's
     * DESTROY event, and any other view type throws ClassCastException.
     */
    public void loadMineCollects(String token, int page) {
        // Progress is shown before the request is built, and onCompleted hides it.
        view.showProgress(ResourceUtils.getString(App.getContext(), R.string.loading));
        // subscribeOn runs the network call on the io scheduler. observeOn brings every callback
        // back to the main thread, where the view can be touched.
        ApiClient.create(MineApi.class)
                .getCollectList(token, page)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber() {
                    @Override
                    protected void onApiError(ApiError apiError) {
                        // Shows the bad-network text in the view and the API message as a toast.
                        if (view != null) {
                            // Goes through the view's message path, which CollectContract.View
                            // sends on to showError.
                            view.showMessage(ResourceUtils.getString(App.getContext(), R.string.bad_network_try_again));
                        }
                        showToast(apiError.getMessage());
                    }

                    public void handleEntity(BaseEntity<PageEntity<MineCollectEntity>> entity) {
                        // Needs both code 0 and non-null data. For example, code 0 with a list of
                        // 3 items shows those 3, and code 0 with an empty list passes the empty
                        // list on as the end of the list. Code 0 with null data skips the 403 test
                        // and ends in the last branch, a toast of msg.
                        if (entity.getCode() == 0 && entity.getData() != null) {
                            // A page whose list is null leaves the view unchanged.
                            if (entity.getData().getList() != null) {
                                view.showPageData(entity.getData().getList());
                            }
                        } else if (entity.getCode() == 403) {
                            // The token is cleared before view.login runs, so nothing started from
                            // there finds the expired token still stored.
                            TokenManager.clearToken();
                            // A fixed text, not a string resource.
                            showToast("登陆已失效,请重新登陆");
                            view.login();
                        } else {
                            // Any other code, such as 500, only toasts the server's msg. The view
                            // is not told, and onCompleted hides the progress as usual.
                            showToast(entity.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Checked because detach may run before completion arrives.
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    // The raw BaseEntity cast does not check the page's element type at runtime.
                    @Override
                    public void onNext(Object o) {
                        // Every answer goes through handleEntity. An item that is not a BaseEntity
                        // throws ClassCastException here.
                        handleEntity((BaseEntity) o);
                    }
                });
    }

}
