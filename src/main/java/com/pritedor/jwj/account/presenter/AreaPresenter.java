/*
 * Fetches the areas for a given level and parent id and hands the list to the area view, showing
 * progress while the request runs. The request runs on an IO thread, reports on the Android main
 * thread and is bound to the hosting activity's destroy event. Success goes to showAreas, and
 * failures become short toasts. detach clears the view reference, which the progress callbacks
 * check before use.
 */
package com.pritedor.jwj.account.presenter;

import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.area.AreaContract;
import com.pritedor.jwj.data.api.AccountApi;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.network.ApiError;
import com.pritedor.jwj.data.network.ErrorSubscriber;
import com.pritedor.jwj.data.entity.AreaEntity;
import com.pritedor.jwj.data.entity.BaseEntity;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AreaPresenter implements AreaContract.Presenter {

    /**
     * Set by the constructor and nulled by detach; only the hide-progress callbacks test it for
     * null.
     */
    private AreaContract.View view;

    public AreaPresenter(AreaContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {}

    @Override
    public void resume() {}

    @Override
    public void pause() {}

    @Override
    public void detach() {
        view = null;
    }

    /**
     * The view must be an RxAppCompatActivity, because the chain casts it to bind the request to
     * the activity's destroy event; any other view throws ClassCastException.
     */
    public void loadAreas(String level, String parentId) {
        view.showProgress("加载中...");
        ApiClient.createService(AccountApi.class)
                .getAreaList(level,parentId)
                .compose(((RxAppCompatActivity)view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<BaseEntity<List<AreaEntity>>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        // Rx ends a failed stream without calling onCompleted, so progress must
                        // also be hidden here.
                        if (view != null) {
                            view.hideProgress();
                        }
                        showToast(error.getMessage());
                    }

                    public void handleResult(BaseEntity<List<AreaEntity>> data) {
                        // Success needs code 0 and a non-null list; code 0 with null data falls to
                        // the else branch and toasts the server message.
                        if (data.getCode() == 0 && data.getData() != null) {
                            view.showAreas(data.getData());
                        } else {
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<List<AreaEntity>> data) {
                        handleResult(data);
                    }

                });
    }

    public void showToast(String message) {
        ToastUtil.showShort(App.getContext(), message);
    }

}
