/*
 * Drives the user's order screens: a paged order list, three order actions (cancel, delete,
 * confirm receipt) and an order detail load. Each method sends one MineApi request on an IO
 * thread, handles the reply on the main thread and binds it to the host's DESTROY event. The list
 * and the three actions cast the view to RxFragment, while loadOrderDetails casts it to
 * RxAppCompatActivity, so a given view can use only one of the two groups without a
 * ClassCastException. Successful actions toast and then call onOrderChanged. Every method handles
 * code 403 by clearing the token and routing to login.
 */
package com.pritedor.jwj.presenter;

import com.base.lib.util.ResourceUtils;
import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.R;
import com.pritedor.jwj.contract.MineOrderContract;
import com.pritedor.jwj.data.api.MineApi;
import com.pritedor.jwj.data.entity.BaseEntity;
import com.pritedor.jwj.data.entity.MineOrderEntity;
import com.pritedor.jwj.data.entity.OrderDetailsEntity;
import com.pritedor.jwj.data.entity.PageEntity;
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
 * 我的订单列表
 */
public class OrderPresenter implements MineOrderContract.Presenter {

    /**
     * All five requests share this field. detach clears it, and the callbacks read it only when
     * results arrive.
     */
    private MineOrderContract.View view;

    public OrderPresenter(MineOrderContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    public void showToast(String msg) {
        ToastUtil.show(App.getContext(), msg);
    }

    /**
     * Uses showLoadingMessage and onLoadFinished instead of the progress pair the other methods
     * use. The page and type go to the server unchanged.
     */
    public void loadOrders(String authorization, int page, String type) {

        // The loading text is the R.string.loading resource, read through the application context.
        view.showLoadingMessage(ResourceUtils.getString(App.getContext(), R.string.loading));
        // The chain ends when the fragment reaches DESTROY, so a reply that arrives later is not
        // delivered to onNext.
        ApiClient.createService(MineApi.class).getOrderList(authorization, page, type)
                .compose(((RxFragment)view).bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<BaseEntity<PageEntity<MineOrderEntity>>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            // On failure the view gets the bad-network string, and the toast
                            // carries the error's own message.
                            view.showMessage(ResourceUtils.getString(App.getContext(), R.string.bad_network_try_again));
                        }
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            // onLoadFinished is called only from here, not from the error path
                            // above.
                            view.onLoadFinished();
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<PageEntity<MineOrderEntity>> pageEntityBaseEntity) {
                        // For example, code 0 with data but a null list passes this test, fails
                        // the next one and ends with no view call and no toast. Code 0 with null
                        // data fails this test, is not 403, and toasts the server message.
                        if (pageEntityBaseEntity.getCode() == 0 && pageEntityBaseEntity.getData() != null) {
                            if (pageEntityBaseEntity.getData().getList() != null) {
                                if (view != null) {
                                    view.showOrders(pageEntityBaseEntity.getData().getList());
                                }
                            }
                        } else {
                            // 403 clears the stored token before the toast, then switches the view
                            // to the login screen.
                            if (pageEntityBaseEntity.getCode() == 403) {
                                TokenManager.clearToken();

                                showToast("登陆已失效,请重新登陆");
                                view.toLogin();
                            } else {
                                showToast(pageEntityBaseEntity.getMsg());
                            }
                        }
                    }
                });

    }

    /**
     * Needs an RxFragment view. Progress is shown before the request and hidden by either terminal
     * callback, and success toasts before it calls onOrderChanged.
     */
    public void cancelOrder(String authorization, String orderId, String saleType) {
        view.showProgress("取消中...");
        ApiClient.createService(MineApi.class).cancelOrder(authorization, orderId, saleType)
                .compose(((RxFragment)view).bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<BaseEntity>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideProgress();
                        }
                        // The toast uses the error's message even when the view is already
                        // detached, because showToast needs only the application context.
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
                        // Only the code is checked; the response data is never read. On success,
                        // onOrderChanged is called in addition to the hideProgress in onCompleted.
                        if (pageEntityBaseEntity.getCode() == 0) {
                            //成功取消订单
                            showToast("取消成功");
                            view.onOrderChanged();

                        } else {
                            // 403 clears the token, toasts and sends the view to login. Every
                            // other non-zero code toasts the server message.
                            if (pageEntityBaseEntity.getCode() == 403) {
                                TokenManager.clearToken();
                                showToast("登陆已失效,请重新登陆");
                                view.toLogin();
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

    /**
     * Follows the same flow as cancelOrder against the deleteOrder endpoint, with orderId and
     * orderType passed unchanged. It also needs an RxFragment view, and on success it toasts the
     * delete message and then calls onOrderChanged.
     */
    public void deleteOrder(String authorization, String orderId, String orderType) {
        view.showProgress("删除中...");
        ApiClient.createService(MineApi.class).deleteOrder(authorization, orderId, orderType)
                .compose(((RxFragment)view).bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<BaseEntity>() {
                    @Override
                    protected void onApiError(ApiError error) {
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
                    public void onNext(BaseEntity pageEntityBaseEntity) {
                        // Success is decided by code alone. onOrderChanged runs after the success
                        // toast.
                        if (pageEntityBaseEntity.getCode() == 0) {
                            showToast("删除成功");
                            view.onOrderChanged();
                        } else {
                            if (pageEntityBaseEntity.getCode() == 403) {
                                TokenManager.clearToken();
 
                                showToast("登陆已失效,请重新登陆");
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

    /**
     * Follows the same flow as cancelOrder against confirmReceipt. The view must be an RxFragment,
     * and the three strings go to the server unchanged.
     */
    public void confirmReceipt(String authorization, String orderId, String typeFrom) {
        view.showProgress("确认收货中...");
        ApiClient.createService(MineApi.class).confirmReceipt(authorization, orderId, typeFrom)
                .compose(((RxFragment)view).bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<BaseEntity>() {
                    @Override
                    protected void onApiError(ApiError error) {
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
                    public void onNext(BaseEntity pageEntityBaseEntity) {
                        // Code 0 alone means success: the reply data is not read, the success
                        // toast shows, and then onOrderChanged runs.
                        if (pageEntityBaseEntity.getCode() == 0) {
                            showToast("确认收货成功");
                            view.onOrderChanged();
                        } else {
                            // A 403 clears the token before the toast and the switch to login. Any
                            // other code toasts the server message.
                            if (pageEntityBaseEntity.getCode() == 403) {
                                TokenManager.clearToken();

                                showToast("登陆已失效,请重新登陆");
                                view.toLogin();
                            } else {
                                showToast(pageEntityBaseEntity.getMsg());
                            }
                        }
                    }
                });

    }

    @Override
    public void detach() {
        // With the view cleared, the null-checked callbacks no longer touch it after the screen is
        // gone.
        view = null;
    }

    /**
     * The only method here that casts the view to RxAppCompatActivity, so unlike the other four it
     * needs an activity host.
     */
    public void loadOrderDetails(String authorization, String orderId, String fromType) {
        // The progress text is shown before the request and hidden by either terminal callback.
        view.showProgress("数据加载中...");
        ApiClient.createService(MineApi.class).getOrderDetail(authorization, orderId, fromType)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<BaseEntity<OrderDetailsEntity>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        // The error path hides the progress, shows a fixed network message in the
                        // view and also toasts the error's message.
                        if (view != null) {
                            view.hideProgress();
                            view.showMessage("网络连接失败,请重试");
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
                    public void onNext(BaseEntity<OrderDetailsEntity> orderDetailsEntityBaseEntity) {
                        // Unlike loadOrders, this checks the code alone. For example, code 0 with
                        // null data passes this test, fails the null check and ends silently,
                        // while a non-zero code such as 500 is not 403 and toasts the server
                        // message.
                        if (orderDetailsEntityBaseEntity.getCode() == 0) {
                            if (orderDetailsEntityBaseEntity.getData() != null) {
                                view.showOrderDetails(orderDetailsEntityBaseEntity.getData());
                            }
                        } else {
                            if (orderDetailsEntityBaseEntity.getCode() == 403) {
                                TokenManager.clearToken();

                                showToast("登陆已失效,请重新登陆");
                                view.toLogin();
                            } else {
                                showToast(orderDetailsEntityBaseEntity.getMsg());
                            }
                        }
                    }
                });
    }


}
