/*
 * Requests the server's system date as a Long and passes it to the view. A progress indicator is
 * shown from the call until the stream completes or fails. The request runs on an IO thread,
 * reports on the main thread and is bound to the hosting activity's destroy event. A failure only
 * hides progress and shows no message.
 */
package com.pritedor.jwj.account.presenter;

import com.pritedor.jwj.area.ItemIdContract;
import com.pritedor.jwj.data.api.AccountApi;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.network.ApiError;
import com.pritedor.jwj.data.network.ErrorSubscriber;
import com.pritedor.jwj.data.entity.BaseEntity;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CountPresenter implements ItemIdContract.Presenter {

    /**
     * Cleared by detach; only the progress callbacks guard against null.
     */
    private ItemIdContract.View view;

    public CountPresenter(ItemIdContract.View view) {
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
     * The response code is never checked; any non-null payload is passed to showSystemDate.
     */
    public void loadSystemDate() {
        // Progress is shown before the request starts. The view must be an RxAppCompatActivity, or
        // the lifecycle-binding cast below throws.
        view.showProgress("加载中...");
        ApiClient.createService(AccountApi.class)
                .getSystemDate()
                .compose(((RxAppCompatActivity)view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<BaseEntity<Long>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        // Rx ends a failed stream without onCompleted, so on error this is the
                        // only place progress is hidden.
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    public void handleResult(BaseEntity<Long> data) {
                        if (data.getData() != null) {
                            view.showSystemDate(data.getData());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<Long> data) {
                        handleResult(data);
                    }
                });
    }

}
