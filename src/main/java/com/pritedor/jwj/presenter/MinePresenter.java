/*
 * Loads the user's home page data in one request and spreads it over up to four view sections.
 * loadMineData runs the MineApi call on an IO thread, delivers on the main thread and ends the
 * subscription when the host fragment is destroyed. Code 0 with data fills whichever sections are
 * present, 403 clears the stored token and routes to login, and any other code toasts the server
 * message. detach clears the view field that the callbacks share.
 */
package com.pritedor.jwj.presenter;

import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.contract.MineContract;
import com.pritedor.jwj.data.api.MineApi;
import com.pritedor.jwj.data.entity.BaseEntity;
import com.pritedor.jwj.data.entity.MineEntity;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.network.ApiError;
import com.pritedor.jwj.data.network.ErrorSubscriber;
import com.pritedor.jwj.data.session.TokenManager;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的主页
 *
 */
public class MinePresenter implements MineContract.Presenter {

    /**
     * The constructor sets this and detach clears it. The callbacks read it when results arrive.
     */
    private MineContract.View view;

    public MinePresenter(MineContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    public void showToast(String msg) {
        ToastUtil.show(App.getContext(), msg);
    }

    /**
     * Needs an RxFragment view, or the cast throws ClassCastException. The token, collectTop and
     * wineBarnTop are passed to the server unchanged. No progress is shown here, though both
     * terminal callbacks hide it.
     */
    public void loadMineData(String token, int collectTop, int wineBarnTop) {
        // subscribeOn puts the network call on an IO thread and observeOn brings each callback
        // back to the main thread, so the view methods run on the UI thread.
        ApiClient.createService(MineApi.class).getMineInfo(token, collectTop, wineBarnTop)
                .compose(((RxFragment)view).bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<BaseEntity<MineEntity>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        // This failure callback hides the progress itself, because the success
                        // path's hideProgress is in onCompleted.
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
                    public void onNext(BaseEntity<MineEntity> mineEntityBaseEntity) {
                        // Each section is forwarded only when its own field is non-null, so a code
                        // 0 response may give the view any subset of the four calls, or none. Code
                        // 0 with null data goes to the else branch and toasts the server message.
                        if (mineEntityBaseEntity.getCode() == 0 && mineEntityBaseEntity.getData() != null) {
                            if (mineEntityBaseEntity.getData().getCollectData() != null) {
                                //我的收藏
                                view.showCollects(mineEntityBaseEntity.getData().getCollectData());
                            }

                            if (mineEntityBaseEntity.getData().getUserCenterOrderData() != null) {
                                //我的订单
                                view.showOrderData(mineEntityBaseEntity.getData().getUserCenterOrderData());

                            }

                            if (mineEntityBaseEntity.getData().getWineBarnData() != null) {
                                //我的酒窖
                                view.showWineBarnData(mineEntityBaseEntity.getData().getWineBarnData());
                            }

                            if (mineEntityBaseEntity.getData().getUserWinBarnOrderData() != null) {
                                //融酒记录
                                view.showWinBarnOrderData(mineEntityBaseEntity.getData().getUserWinBarnOrderData());
                            }
                        } else {
                            // 403 clears the stored token before toasting and switching the view
                            // to the login screen.
                            if (mineEntityBaseEntity.getCode() == 403) {
                                TokenManager.clearToken();

                                showToast("登陆已失效,请重新登陆");
                                view.toLogin();

                            } else {
                                // Reached for any code other than 0 and 403, and also for code 0
                                // when the data is null.
                                showToast( mineEntityBaseEntity.getMsg());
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
        // After this, the callbacks that check for null skip their view calls.
        view = null;
    }
}
