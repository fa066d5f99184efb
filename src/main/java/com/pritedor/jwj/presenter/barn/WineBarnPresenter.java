/*
 * Loads paged wine barn data and the platform acquire list for a fragment-based view. Both
 * requests run on an IO thread, report on the main thread and are bound to the fragment's destroy
 * event, so the view must be an RxFragment. A response code of 0 counts as success. The barn
 * request fills the list and the header section independently, while the acquire request needs a
 * non-null list or it toasts the server message. Network failures and completion both hide
 * progress, and detach clears the view so those callbacks skip it.
 */
package com.pritedor.jwj.presenter.barn;

import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.winebarn.WineBarnContract;
import com.pritedor.jwj.data.api.BodegaApi;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.network.ApiError;
import com.pritedor.jwj.data.network.ErrorSubscriber;
import com.pritedor.jwj.data.entity.BaseEntity;
import com.pritedor.jwj.data.entity.PageEntity;
import com.pritedor.jwj.data.entity.PlatformAcquireEntity;
import com.pritedor.jwj.data.entity.WineBarnPageEntity;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WineBarnPresenter implements WineBarnContract.Presenter {

    /**
     * Set once in the constructor; only the progress-hiding callbacks check it for null.
     */
    private WineBarnContract.View view;

    public WineBarnPresenter(WineBarnContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {}

    /**
     * All four arguments are passed unchanged to getWineBarnList.
     */
    public void loadWineBarnPages(int isPaging, int page, String orderColumns, String orderType) {
        ApiClient.createService(BodegaApi.class)
                .getWineBarnList(isPaging, page,orderColumns,orderType)
                .compose(((RxFragment)view).bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<BaseEntity<WineBarnPageEntity>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideProgress();
                        }
                        showToast(error.getMessage());
                    }

                    public void handleResult(BaseEntity<WineBarnPageEntity> data) {
                        if (data.getCode() == 0) {
                            // Each level is checked because data, pageData or list may each be
                            // absent. A response with only header data still reaches showHeadData
                            // below.
                            if (data.getData() != null && data.getData().getPageData() != null &&
                                    data.getData().getPageData().getList() != null) {
                                view.showWineBarns(data.getData().getPageData().getList());
                            }

                            // The header is handled independently of the list, so a response with
                            // a list and no headData updates only the list.
                            if (data.getData() != null && data.getData().getHeadData() != null) {
                                view.showHeadData(data.getData().getHeadData());
                            }
                        } else {
                            // Only non-zero codes toast. A zero code with nothing usable shows
                            // neither data nor a toast.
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
                    public void onNext(BaseEntity<WineBarnPageEntity> data) {
                        handleResult(data);
                    }

                });
    }

    /**
     * Loads one page of the platform acquire list.
     */
    public void loadPlatformAcquire(int page, String orderColumns, String orderType) {
        ApiClient.createService(BodegaApi.class)
                .getSysBuyList( page,orderColumns,orderType)
                .compose(((RxFragment)view).bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<BaseEntity<PageEntity<PlatformAcquireEntity>>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideProgress();
                        }
                        showToast(error.getMessage());
                    }

                    public void handleResult(BaseEntity<PageEntity<PlatformAcquireEntity>> data) {
                        // A zero code with missing data or a missing list falls through to the
                        // toast, which then shows whatever message the server sent.
                        if (data.getCode() == 0 && data.getData() != null &&
                                data.getData().getList() != null) {
                            view.showPlatforms(data.getData().getList());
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
                    public void onNext(BaseEntity<PageEntity<PlatformAcquireEntity>> data) {
                        handleResult(data);
                    }

                });
    }

    /**
     * Uses the application context rather than the view.
     */
    public void showToast(String message) {
        ToastUtil.showShort(App.getContext(), message);
    }

    @Override
    public void resume() {}

    @Override
    public void pause() {}

    @Override
    public void detach() {
        view = null;
    }

}
