/*
 * Drives a TopLinesContract.View for headline items: loadTopLines fetches one page of a list by
 * type, loadTopLine fetches one item's detail, and submitTopLine sends a praise for an item. Each
 * builds an InfoApi through ApiClient, runs on the io scheduler, delivers on the main thread, and
 * turns a code 0 response into a single view call, while other codes toast the server message.
 * Only loadTopLines binds its stream to the fragment lifecycle, which requires the view to be an
 * RxFragment. The view field is cleared by detach and checked in the completion and error
 * callbacks.
 */
package com.pritedor.jwj.home.presenter;

import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.home.TopLinesContract;
import com.pritedor.jwj.data.api.InfoApi;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.network.ApiError;
import com.pritedor.jwj.data.network.ErrorSubscriber;
import com.pritedor.jwj.data.entity.BaseEntity;
import com.pritedor.jwj.data.entity.PageEntity;
import com.pritedor.jwj.data.entity.TopLinesEntity;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TopLinesPresenter implements TopLinesContract.Presenter
{
    private TopLinesContract.View view;

    public TopLinesPresenter(TopLinesContract.View view) {
        this.view = view;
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

    public void showToast(String msg) {
        ToastUtil.show(App.getContext(), msg);
    }

    /**
     * Requests page pageNumber of the list of type infoType without showing progress first. The
     * list is passed on whenever it is non-null, so an empty page still reaches showTopLineList.
     */
    public void loadTopLines(int infoType, int pageNumber) {
        final InfoApi api = ApiClient.create(InfoApi.class);
        api.getInfoList(infoType, pageNumber)
                .compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber() {
                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    // Unlike the other two requests, an error here both hides progress and shows a
                    // retry message on the view, besides the error toast.
                    @Override
                    protected void onApiError(ApiError errorBundle) {
                        if (view != null) {
                            view.hideProgress();
                            view.showMessage("网络连接错误,请重试");
                        }
                        showToast(errorBundle.getMessage());
                    }

                    public void onSuccess(BaseEntity<PageEntity<TopLinesEntity>> result) {
                        if (result.getCode() == 0) {
                            if (result.getData().getList() != null) {
                                view.showTopLineList(result.getData().getList());
                            }
                        } else {
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((BaseEntity) o);
                    }
                });
    }

    /**
     * Fetches the detail for topLinesId behind a progress message. Success needs both code 0 and
     * non-null data, so code 0 with no data falls to the else branch and toasts getMsg.
     */
    public void loadTopLine(String topLinesId) {
        view.showProgress("加载中...");
        final InfoApi api = ApiClient.create(InfoApi.class);
        api.getInfoDetail(topLinesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber() {
                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    protected void onApiError(ApiError errorBundle) {
                        if (view != null) {
                            view.hideProgress();
                        }
                        showToast(errorBundle.getMessage());
                    }

                    public void onSuccess(BaseEntity<TopLinesEntity> result) {
                        if (result.getCode() == 0 && result.getData() != null) {
                            view.showTopLine(result.getData());
                        } else {
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((BaseEntity) o);
                    }
                });
    }

    /**
     * Sends a praise for topLinesId and calls onPraised on code 0. It shows no progress, although
     * both end callbacks still call hideProgress.
     */
    public void submitTopLine(String topLinesId) {
        final InfoApi api = ApiClient.create(InfoApi.class);
        api.updatePraise(topLinesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber() {
                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    protected void onApiError(ApiError errorBundle) {
                        if (view != null) {
                            view.hideProgress();
                        }
                        showToast(errorBundle.getMessage());
                    }

                    public void onSuccess(BaseEntity result) {
                        if (result.getCode() == 0) {
                            view.onPraised();
                        } else {
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((BaseEntity) o);
                    }
                });
    }
}
