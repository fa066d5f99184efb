/*
 * Backs the wine take-out feature: a paged list of records, plus two submissions on a wine cellar
 * item, one through mentionWine and one through sellToPlatform. Each call sends one MineApi
 * request on an IO thread and handles the reply on the main thread, bound to the host's DESTROY
 * event. The record list casts the view to RxFragment and both submissions cast it to
 * RxAppCompatActivity, so one view can serve only one side without a ClassCastException. A 403 in
 * any reply clears the token, toasts a session message and routes to login.
 */
package com.pritedor.jwj.presenter;

import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.contract.TakeWineContract;
import com.pritedor.jwj.data.api.MineApi;
import com.pritedor.jwj.data.entity.BaseEntity;
import com.pritedor.jwj.data.entity.PageEntity;
import com.pritedor.jwj.data.entity.TakeWineEntity;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.network.ApiError;
import com.pritedor.jwj.data.network.ErrorSubscriber;
import com.pritedor.jwj.data.session.TokenManager;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提酒功能
 *
 */
public class TakeWinePresenter implements TakeWineContract.Presenter{

    /**
     * Every request shares this field. The constructor sets it and detach clears it.
     */
    private TakeWineContract.View view;
    public TakeWinePresenter(TakeWineContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    public void showToast(String msg) {
        ToastUtil.show(App.getContext(), msg);
    }

    /** The take-out records screen's name for loadTakeWineRecords. */
    public void loadTakeRecords(String authorization, int page) { loadTakeWineRecords(authorization, page); }

    /**
     * Needs an RxFragment view. No progress is shown before the request, yet both terminal
     * callbacks call hideProgress. The page goes to the server unchanged.
     */
    public void loadTakeWineRecords( String authorization, int page) {
        // The subscription ends at the fragment's DESTROY event, so a later reply does not reach
        // onNext.
        ApiClient.createService(MineApi.class).getTakeWineList(authorization, page)
                .compose(((RxFragment)view).bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<BaseEntity<PageEntity<TakeWineEntity>>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideProgress();
                        }
                        // The error message is toasted through the application context, so it
                        // still shows after detach.
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<PageEntity<TakeWineEntity>> pageEntityBaseEntity) {
                        // For example, code 0 with a null list shows nothing and toasts nothing.
                        // Code 0 with null data lands in the else branch and, since it is not 403,
                        // toasts the server message.
                        if (pageEntityBaseEntity.getCode() == 0 && pageEntityBaseEntity.getData() != null) {
                            if (pageEntityBaseEntity.getData().getList() != null) {
                                if (view != null) {
                                    view.showTakeWines(pageEntityBaseEntity.getData().getList());
                                }
                            }
                        } else {
                            // 403 clears the stored token before the toast and toLogin.
                            if (pageEntityBaseEntity.getCode() == 403) {
                                TokenManager.clearToken();
                                showToast("token过期,请重新登陆");
                                view.toLogin();
                            } else {
                                showToast(pageEntityBaseEntity.getMsg());
                            }

                        }
                    }
                });

    }

    /**
     * Needs an RxAppCompatActivity view. All five strings, the trade password included, go to the
     * server unchanged, and no data in the reply is read.
     */
    public void submitTakeWine(String authorization, String wineBarnId, String amount, String addressId, String tradePassword) {
         // The progress shows before the request and is cleared by onApiError or onCompleted.
         view.showProgress("加载中...");
        ApiClient.createService(MineApi.class).mentionWine(authorization, wineBarnId, amount, addressId, tradePassword)
                .compose(((RxAppCompatActivity)view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<BaseEntity>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideProgress();
                        }
                        // On failure the view gets hideProgress and the toast, but no onSubmitted.
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        // On success the progress is hidden here, after onNext has already called
                        // onSubmitted.
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void onNext(BaseEntity pageEntityBaseEntity) {
                        // Success is decided by code alone and no data is read. Code 0 is reported
                        // to the view through onSubmitted.
                        if (pageEntityBaseEntity.getCode() == 0) {
                            view.onSubmitted();
                        } else {
                            // 403 clears the token and sends the view to login. Any other non-zero
                            // code toasts the server message.
                            if (pageEntityBaseEntity.getCode() == 403) {
                                TokenManager.clearToken();
                                showToast("token过期,请重新登陆");
                                view.toLogin();
                            } else {
                                // Reached by any code other than 0 and 403. The server's message
                                // is toasted as is.
                                showToast(pageEntityBaseEntity.getMsg());
                            }

                        }
                    }
                });
    }

    @Override
    public void resume() {

    }

    /**
     * Follows the same flow as submitTakeWine, but posts to
     * sellToPlatform instead of mentionWine. It needs an RxAppCompatActivity view.
     */
    public void sellToPlatform(String authorization, String wineBarnId, String amount, String tradePassword, String remark) {
         // The progress is shown before the request and cleared by whichever terminal callback
         // runs.
         view.showProgress("加载中...");
        ApiClient.createService(MineApi.class).sellToPlatform(authorization, wineBarnId, amount, tradePassword, remark)
                .compose(((RxAppCompatActivity)view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<BaseEntity>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideProgress();
                        }
                        // Failure toasts the error message, and onSubmitted is not called.
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void onNext(BaseEntity pageEntityBaseEntity) {
                        // As in submitTakeWine, code 0 is reported through onSubmitted and the
                        // response data is not read.
                        if (pageEntityBaseEntity.getCode() == 0) {
                            view.onSubmitted();
                        } else {
                            // A 403 clears the token before the toast and the switch to login. Any
                            // other non-zero code toasts the server message and makes no view
                            // call.
                            if (pageEntityBaseEntity.getCode() == 403) {
                                TokenManager.clearToken();
                                showToast("token过期,请重新登陆");
                                view.toLogin();
                            } else {
                                showToast(pageEntityBaseEntity.getMsg());
                            }

                        }
                    }
                });
    }

    @Override
    public void pause() {

    }

    @Override
    public void detach() {
        // After detach, the null-checked callbacks skip the view, but toasts still appear.
        view = null;
    }
}
