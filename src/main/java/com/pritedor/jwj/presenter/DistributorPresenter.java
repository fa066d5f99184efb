/*
 * Loads a dealer's trade list, profile and group list for screens that share one view contract.
 * Trades and groups are paged requests bound to FragmentEvent.DESTROY. Details is bound to
 * ActivityEvent.DESTROY, so each call works only with a view of the matching kind. Every request
 * runs on the IO scheduler, reports on the main thread and routes the reply by code: 0 shows data,
 * 403 clears the token and opens login, and other codes toast the server message. Callbacks
 * null-check the view that detach clears.
 */
package com.pritedor.jwj.presenter;

import com.base.lib.util.ResourceUtils;
import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.R;
import com.pritedor.jwj.contract.DistributorContract;
import com.pritedor.jwj.data.api.MineApi;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.network.ApiError;
import com.pritedor.jwj.data.network.ErrorSubscriber;
import com.pritedor.jwj.data.entity.BaseEntity;
import com.pritedor.jwj.data.entity.DistributorDetailsEntity;
import com.pritedor.jwj.data.entity.DistributorGroupEntity;
import com.pritedor.jwj.data.entity.DistributorTradeEntity;
import com.pritedor.jwj.data.entity.PageEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DistributorPresenter implements DistributorContract.Presenter {

    /**
     * Cast to RxFragment by the two paged loads and to RxAppCompatActivity by
     * loadDistributorDetails, so one instance can serve only one of those groups. A view of the
     * wrong kind throws ClassCastException when the request is built.
     */
    private DistributorContract.View view;

    public DistributorPresenter(DistributorContract.View view) {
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
     * Requests one page of trades; the page number goes to getTradeList as given. The presenter
     * keeps no paging state, so the caller tracks which page comes next.
     */
    public void loadDistributorTrades(String token, int page) {
        ApiClient.create(MineApi.class)
                .getTradeList(token, page)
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

                    // The list is passed on only when the page, its list and the view are all
                    // non-null. Otherwise nothing is shown, and onCompleted still hides progress.
                    public void handleEntity(BaseEntity<PageEntity<DistributorTradeEntity>> entity) {
                        if (entity.getCode() == 0 && entity.getData() != null) {
                            if (entity.getData().getList() != null && view != null) {
                                view.showTrades(entity.getData().getList());
                            }
                        } else if (entity.getCode() == 403) {
                            // Code 403 clears the stored token, tells the user the token has
                            // expired and sends the view to login.
                            TokenManager.clearToken();
                            showToast("token过期,请重新登陆");
                            if (view != null) {
                                view.toLogin();
                            }
                        } else {
                            showToast(entity.getMsg());
                        }
                    }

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

    /**
     * Loads the dealer profile for an activity screen and shows the loading string from resources
     * first. That call has no null check, so the view must be attached.
     */
    public void loadDistributorDetails(String token) {
        view.showProgress(ResourceUtils.getString(App.getContext(), R.string.loading));
        ApiClient.create(MineApi.class)
                .getDealerInfo(token)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber() {
                    @Override
                    protected void onApiError(ApiError apiError) {
                        showToast(apiError.getMessage());
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    // Code 0 without data falls to the last branch and toasts the server message.
                    // Code 403 uses the login-expired text here, not the token-expired text of the
                    // paged loads.
                    public void handleEntity(BaseEntity<DistributorDetailsEntity> entity) {
                        if (entity.getCode() == 0 && entity.getData() != null) {
                            if (view != null) {
                                view.showDistributor(entity.getData());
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

    /**
     * Requests one page of the dealer's groups through getFansList; the page number goes through
     * as given, and no progress is shown before the call.
     */
    public void loadDistributorGroups(String token, int page) {
        ApiClient.create(MineApi.class)
                .getFansList(token, page)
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

                    // Follows the trade handler: the list reaches showGroups only when the page,
                    // its list and the view are non-null, and 403 uses the token-expired text.
                    public void handleEntity(BaseEntity<PageEntity<DistributorGroupEntity>> entity) {
                        if (entity.getCode() == 0 && entity.getData() != null) {
                            if (entity.getData().getList() != null && view != null) {
                                view.showGroups(entity.getData().getList());
                            }
                        } else if (entity.getCode() == 403) {
                            TokenManager.clearToken();
                            showToast("token过期,请重新登陆");
                            if (view != null) {
                                view.toLogin();
                            }
                        } else {
                            showToast(entity.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    // The raw reply is cast to BaseEntity and handed to the typed handler. The
                    // data type it declares is not checked at this cast.
                    @Override
                    public void onNext(Object o) {
                        handleEntity((BaseEntity) o);
                    }
                });
    }

}
