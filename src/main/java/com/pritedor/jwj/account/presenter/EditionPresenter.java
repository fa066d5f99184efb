/*
 * Fetches the newest edition record for a given type and passes it to the edition view. The call
 * runs on an IO thread, delivers its result on the main thread and is cancelled when the hosting
 * activity is destroyed, so the view must be an RxAppCompatActivity. Network failures and non-zero
 * response codes appear as long toasts.
 */
package com.pritedor.jwj.account.presenter;

import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.area.EditionContract;
import com.pritedor.jwj.data.api.AccountApi;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.network.ApiError;
import com.pritedor.jwj.data.network.ErrorSubscriber;
import com.pritedor.jwj.data.entity.BaseEntity;
import com.pritedor.jwj.data.entity.EditionEntity;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditionPresenter implements EditionContract.Presenter {

    private EditionContract.View view;

    public EditionPresenter(EditionContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {}

    /**
     * type is passed unchanged to getNewestEdition. On success the result arrives through onNext,
     * followed by onCompleted.
     */
    public void loadEdition(int type) {
        ApiClient.createService(AccountApi.class)
                .getNewestEdition(type)
                .compose(((RxAppCompatActivity)view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<BaseEntity<EditionEntity>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        // A failed stream never reaches onCompleted, so progress is hidden here
                        // before the error message is toasted.
                        if (view != null) {
                            view.hideProgress();
                        }
                        showToast(error.getMessage());
                    }

                    public void handleResult(BaseEntity<EditionEntity> data) {
                        // With code 0 and null data, nothing is shown and no toast appears; any
                        // other code toasts the server message.
                        if (data.getCode() == 0) {
                            if (data.getData() != null) {
                                view.showEdition(data.getData());
                            }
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
                    public void onNext(BaseEntity<EditionEntity> data) {
                        handleResult(data);
                    }

                });
    }

    public void showToast(String message) {
        // Uses showLong, so messages stay on screen longer than the showShort toasts in the other
        // presenters.
        ToastUtil.showLong(App.getContext(), message);
    }

    @Override
    public void resume() {}


    @Override
    public void pause() {}

    @Override
    public void detach() {
        // Callbacks that arrive after detach see null here and skip hideProgress.
        view = null;
    }

}
