/*
 * Presenter for a mall fragment: it loads the recommendation page, its paged variant and filtered
 * product lists from ShopApi, and passes them to the view. Each request shows a loading progress,
 * is bound to the fragment's DESTROY event, runs on the io scheduler and reports on the main
 * thread. onNext hands the reply to handleEntity, onCompleted hides the progress, and onApiError
 * shows the retry message and a toast. None of these requests sends a token, and there is no 403
 * branch. detach clears mView.
 */
package com.pritedor.jwj.payment.presenter;

import com.base.lib.util.ResourceUtils;
import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.R;
import com.pritedor.jwj.shop.MallContract;
import com.pritedor.jwj.data.api.ShopApi;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.network.ApiError;
import com.pritedor.jwj.data.network.ErrorSubscriber;
import com.pritedor.jwj.data.entity.BaseEntity;
import com.pritedor.jwj.data.entity.MallCommendEntity;
import com.pritedor.jwj.data.entity.MallCommendPageEntity;
import com.pritedor.jwj.data.entity.PageEntity;
import com.pritedor.jwj.data.entity.WineTypeEntity;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MallPresenter implements MallContract.Presenter {
    /**
     * Set at construction and nulled by detach; the callbacks check it before touching the view.
     */
    private MallContract.View mView;

    public MallPresenter(MallContract.View view) {
        this.mView = view;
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
        this.mView = null;
    }

    public void showToast(String action) {
        // Uses the application context, not mView, so toasts still work after detach.
        ToastUtil.show(App.getContext(), action);
    }

    /**
     * isPaging and page are passed on unchanged. The progress shown here is cleared only in
     * onCompleted.
     */
    public void loadMallCommend(int isPaging, int page) {
        mView.showProgress(ResourceUtils.getString(App.getContext(), R.string.loading));
        // The view must be an RxFragment, or the cast throws ClassCastException. Binding to
        // FragmentEvent.DESTROY ends the stream with the fragment.
        ApiClient.createService(ShopApi.class).getNominateList(isPaging, page)
                .compose(((RxFragment) mView).bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if(mView != null) {
                            mView.showMessage(ResourceUtils.getString(App.getContext(), R.string.bad_network_try_again));
                        }
                        showToast(error.getMessage());
                    }

                    public void handleEntity(BaseEntity<MallCommendEntity> entity) {
                        if(entity.getCode() == 0) {
                            // showMallCommend receives the whole payload first, then
                            // showWineTypeTabs receives bottomData's list. A non-zero code toasts
                            // msg and shows neither.
                            if(entity.getData() != null){
                                mView.showMallCommend(entity.getData());
                            }
                            // Tabs are shown only when data is present and the bottom list is
                            // non-null.
                            if(entity.getData() != null && entity.getData().getBottomData().getList() != null){
                                mView.showWineTypeTabs(entity.getData().getBottomData().getList());
                            }
                        }else {
                            showToast(entity.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if(mView != null) {
                            mView.hideProgress();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleEntity((BaseEntity) o);
                    }
                });
    }

    /** The search list's name for loadWineTypes; the arguments go to the request in this order. */
    public void search(int productType, int pageNumber, String sortKey, String sortOrder, String keyword) { loadWineTypes(productType, pageNumber, sortKey, sortOrder, keyword); }

    /**
     * All filters, including sortOrder and keyword, are passed to the product list request as
     * given.
     */
    public void loadWineTypes(int productType, int pageNumber, String sortKey, String sortOrder, String keyword) {
        mView.showProgress(ResourceUtils.getString(App.getContext(), R.string.loading));
        // Example: search(2, 1, key, order, text) reaches here as loadWineTypes(2, 1, key, order,
        // text) and sends those values unchanged.
        ApiClient.createService(ShopApi.class).getProductList(productType, pageNumber, sortKey, sortOrder, keyword)
                .compose(((RxFragment) mView).bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if(mView != null) {
                            mView.showMessage(ResourceUtils.getString(App.getContext(), R.string.bad_network_try_again));
                        }
                        showToast(error.getMessage());
                    }

                    public void handleEntity(BaseEntity<PageEntity<WineTypeEntity>> entity) {
                        if(entity.getCode() == 0) {
                            // This handler also checks mView, so a reply arriving after detach
                            // shows nothing. A non-zero code still toasts, because showToast does
                            // not use mView.
                            if(entity.getData() != null && entity.getData().getList() != null && mView != null){
                                mView.showWineTypes(entity.getData().getList());
                            }
                        }else {
                            showToast(entity.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if(mView != null) {
                            mView.hideProgress();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleEntity((BaseEntity) o);
                    }
                });
    }

    /**
     * isPaging and page are passed to getNominatePage unchanged.
     */
    public void loadMallPage(int isPaging, int page) {
        mView.showProgress(ResourceUtils.getString(App.getContext(), R.string.loading));
        // Same flow as loadMallCommend but against getNominatePage, with the list delivered to
        // showWineTypeList.
        ApiClient.createService(ShopApi.class).getNominatePage(isPaging, page)
                .compose(((RxFragment) mView).bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if(mView != null) {
                            mView.showMessage(ResourceUtils.getString(App.getContext(), R.string.bad_network_try_again));
                        }
                        showToast(error.getMessage());
                    }

                    public void handleEntity(BaseEntity<MallCommendPageEntity> entity) {
                        // The reply code is not read here. Any reply whose data, bottomData and
                        // list are all present is shown; otherwise nothing is shown and no toast
                        // appears. Example: code 1 with a full list still calls showWineTypeList.
                        if(entity.getData() != null && entity.getData().getBottomData() != null && entity.getData().getBottomData().getList() != null){
                            mView.showWineTypeList(entity.getData().getBottomData().getList());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if(mView != null) {
                            mView.hideProgress();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // The unchecked raw cast passes any reply to handleEntity; its generic
                        // type is not verified at runtime.
                        handleEntity((BaseEntity) o);
                    }
                });
    }
}
