/*
 * Loads the user's paged score records into the view. loadUserScores shows a loading message, runs
 * the MineApi request on an IO thread, delivers on the main thread and ends the subscription when
 * the host activity is destroyed. Code 0 with a list shows the scores, 403 clears the token and
 * routes to login, and any other code toasts the server message.
 */
package com.pritedor.jwj.presenter;

import com.base.lib.util.ResourceUtils;
import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.R;
import com.pritedor.jwj.contract.UserScoreContract;
import com.pritedor.jwj.data.api.MineApi;
import com.pritedor.jwj.data.entity.BaseEntity;
import com.pritedor.jwj.data.entity.PageEntity;
import com.pritedor.jwj.data.entity.UserScoreEntity;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.network.ApiError;
import com.pritedor.jwj.data.network.ErrorSubscriber;
import com.pritedor.jwj.data.session.TokenManager;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的积分
 *
 */
public class UserScorePresenter implements UserScoreContract.Presenter{

    /**
     * The constructor sets this and detach clears it. The callbacks read it when the reply
     * arrives.
     */
    private UserScoreContract.View view;

    public UserScorePresenter(UserScoreContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    public void showToast(String msg) {
        ToastUtil.show(App.getContext(), msg);
    }
    /**
     * Needs an RxAppCompatActivity view, or the cast throws ClassCastException. The page goes to
     * the server unchanged.
     */
    public void loadUserScores(String authorization, int page) {
        view.showProgress(ResourceUtils.getString(App.getContext(), R.string.loading));
        ApiClient.createService(MineApi.class).getScoreRecords(authorization,page)
                .compose(((RxAppCompatActivity)view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<BaseEntity<PageEntity<UserScoreEntity>>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            // On failure the view shows the bad-network string resource, and the
                            // toast carries the error's own message.
                            view.showMessage(ResourceUtils.getString(App.getContext(), R.string.bad_network_try_again));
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
                    public void onNext(BaseEntity<PageEntity<UserScoreEntity>> pageEntityBaseEntity) {
                        // For example, code 0 with a null list shows nothing and toasts nothing.
                        // Code 0 with null data fails this test, is not 403, and toasts the server
                        // message.
                        if (pageEntityBaseEntity.getCode() == 0 && pageEntityBaseEntity.getData() != null) {
                            if (pageEntityBaseEntity.getData().getList() != null) {
                                view.showScores(pageEntityBaseEntity.getData().getList());
                            }
                        } else {
                            // 403 clears the token and toasts, then sends the view to login.
                            if (pageEntityBaseEntity.getCode() == 403) {
                                TokenManager.clearToken();
                                showToast("登陆已失效,请重新登陆");
                                view.toLogin();
                            }else {
                                // Reached for every code except 0 and 403, and for code 0 without
                                // data.
                                showToast(pageEntityBaseEntity.getMsg());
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
        // After this, the null-checked callbacks skip the view.
        view = null;
    }
}
