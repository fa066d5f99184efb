/*
 * Loads two paged lists for the view: transfer records through getSellRecords and wine cellar
 * items through getWineBarnList. Both run the request on an IO thread and deliver on the main
 * thread. loadTransferRecords is bound to the host fragment's DESTROY event, while loadWineList is
 * not bound at all. Code 0 with a list shows it, 403 calls toLogin without touching the stored
 * token, and other codes toast the server message. detach clears the view field that both share.
 */
package com.pritedor.jwj.presenter;

import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.contract.TransferContract;
import com.pritedor.jwj.data.api.MineApi;
import com.pritedor.jwj.data.entity.BaseEntity;
import com.pritedor.jwj.data.entity.MineWineListBean;
import com.pritedor.jwj.data.entity.PageEntity;
import com.pritedor.jwj.data.entity.TransferRecordEntity;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.network.ApiError;
import com.pritedor.jwj.data.network.ErrorSubscriber;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 融酒记录
 */
public class TransferRecordPresenter implements TransferContract.Presenter {

    /**
     * The callbacks of both requests read this when a reply arrives. It is null after detach.
     */
    private TransferContract.View view;

    public TransferRecordPresenter(TransferContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    public void showToast(String msg) {
        ToastUtil.show(App.getContext(), msg);
    }

    /**
     * Needs an RxFragment view. No progress is shown before the request, though both terminal
     * callbacks call hideProgress. The page is passed through unchanged.
     */
    public void loadTransferRecords(String authorization, final int page) {
        ApiClient.createService(MineApi.class).getSellRecords(authorization, page)
                .compose(((RxFragment)view).bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<BaseEntity<PageEntity<TransferRecordEntity>>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideProgress();
                        }
                        // The toast uses the application context, so it shows even when the view
                        // is already null.
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                           view.hideProgress();
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<PageEntity<TransferRecordEntity>> pageEntityBaseEntity) {
                        // For example, code 0 with data but a null list passes the outer test,
                        // fails the inner one and ends with no view call and no toast. Code 0 with
                        // null data fails the outer test, is not 403, and toasts the server
                        // message.
                        if (pageEntityBaseEntity.getCode() == 0 && pageEntityBaseEntity.getData() != null) {
                            if (pageEntityBaseEntity.getData().getList() != null) {
                                if (view != null) {
                                    view.showTransferRecords(pageEntityBaseEntity.getData().getList());
                                }
                            }
                        } else {
                            // Here 403 only sends the view to login. The token is not
                            // cleared and no toast is shown.
                            if (pageEntityBaseEntity.getCode() == 403) {
                                if (view != null) {
                                    view.toLogin();
                                }
                            } else {
                                showToast(pageEntityBaseEntity.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * No view cast is made here, so any View works. The request is not bound to a lifecycle
     * event.
     */
    public void loadWineList(String authorization, int page, String orderColumns, String orderType) {
        // With no lifecycle binding, the reply is delivered even after the host is destroyed. The
        // null checks then skip the view, but toasts still show. orderColumns and orderType go to
        // the server unchanged.
        ApiClient.createService(MineApi.class).getWineBarnList(authorization,page,orderColumns,orderType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<BaseEntity<PageEntity<MineWineListBean>>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideProgress();
                        }
                        // The error handling matches loadTransferRecords: it hides the progress if
                        // a view is attached, then toasts the error message.
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<PageEntity<MineWineListBean>> pageEntityBaseEntity) {
                        // Code 0 with a null list ends silently. As in loadTransferRecords, code 0
                        // with null data toasts the server message.
                        if (pageEntityBaseEntity.getCode() == 0 && pageEntityBaseEntity.getData() != null) {
                            if (pageEntityBaseEntity.getData().getList() != null) {
                                if (view != null) {
                                    view.showWineList(pageEntityBaseEntity.getData().getList());
                                }
                            }
                        } else {
                            // As in loadTransferRecords, 403 only sends the view to login and leaves
                            // the token in place.
                            if (pageEntityBaseEntity.getCode() == 403) {
                                if (view != null) {
                                    view.toLogin();
                                }
                            } else {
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
        // After this, the callbacks' null checks skip the view, including for the unbound
        // loadWineList reply.
        view = null;
    }
}
