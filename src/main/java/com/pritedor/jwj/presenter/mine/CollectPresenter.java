package com.pritedor.jwj.presenter;

import com.base.lib.util.ResourceUtils;
import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.R;
import com.pritedor.jwj.contract.MineCollectContract;
import com.pritedor.jwj.data.api.MineApi;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.network.ApiError;
import com.pritedor.jwj.data.network.ErrorSubscriber;
import com.pritedor.jwj.data.entity.BaseEntity;
import com.pritedor.jwj.data.entity.MineCollectEntity;
import com.pritedor.jwj.data.entity.PageEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter for the collections list, loading one page per call. Code 0 is success, and code 403
 * clears the stored token and shows the empty state. Other codes show the server message.
 */
public class MineCollectPresenter implements MineCollectContract.Presenter {

    private MineCollectContract.View view;

    public MineCollectPresenter(MineCollectContract.View view) {
        this.view = view;
    }

    public void showToast(String msg) {
        ToastUtil.show(App.getContext(), msg);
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

    /**
     * The view must be an RxAppCompatActivity. The cast binds the request to the activity's
     * DESTROY event, and any other view type throws ClassCastException.
     */
    public void loadMineCollects(String token, int page) {
        view.showProgress(ResourceUtils.getString(App.getContext(), R.string.loading));
        ApiClient.create(MineApi.class)
                .getMineCollects(token, page)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .b(rx.e.d.b()).a(AndroidSchedulers.mainThread())
                .b(new ErrorSubscriber() {
                    @Override
                    protected void onApiError(ApiError apiError) {
                        // Shows the bad-network text in the view and the API message as a toast.
                        view.showMessage(ResourceUtils.getString(App.getContext(), R.string.bad_network_try_again));
                        showToast(apiError.getMessage());
                    }

                    public void handleEntity(BaseEntity<PageEntity<MineCollectEntity>> entity) {
                        if (entity.getCode() == 0 && entity.getData() != null) {
                            // A page whose list is null leaves the view unchanged.
                            if (entity.getData().getList() != null) {
                                view.showCollects(entity.getData().getList());
                            }
                        } else if (entity.getCode() == 403) {
                            TokenManager.clearToken();
                            showToast("登陆已失效,请重新登陆");
                            view.showEmpty();
                        } else {
                            showToast(entity.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    // The raw BaseEntity cast does not check the page's element type at runtime.
                    @Override
                    public void onNext(Object o) {
                        handleEntity((BaseEntity) o);
                    }
                });
    }

}
