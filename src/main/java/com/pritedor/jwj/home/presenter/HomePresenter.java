/*
 * Loads the home screen for a HomeContract.View that must also be an RxFragment: loadHome fetches
 * the full index and hands each section to its own view method, while loadHomePage fetches a
 * further page of popular goods to append. Both build an InfoApi through ApiClient, run on the io
 * scheduler, deliver on the main thread and stop when the fragment reaches DESTROY. detach clears
 * the shared view field, and the completion and error callbacks check it before use.
 */
package com.pritedor.jwj.home.presenter;

import com.base.lib.util.ResourceUtils;
import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.R;
import com.pritedor.jwj.home.HomeContract;
import com.pritedor.jwj.data.api.InfoApi;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.network.ApiError;
import com.pritedor.jwj.data.network.ErrorSubscriber;
import com.pritedor.jwj.data.entity.BaseEntity;
import com.pritedor.jwj.data.entity.HomeEntity;
import com.pritedor.jwj.data.entity.HomePageEntity;
import com.pritedor.jwj.data.entity.ListCommendEntity;
import com.pritedor.jwj.data.entity.PageDataEntity;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter implements HomeContract.Presenter
{
    private HomeContract.View view;

    public HomePresenter(HomeContract.View view) {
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
     * Shows a loading message from resources, then passes the paging arguments straight to
     * getHomeIndex.
     */
    public void loadHome(int isPaging, int pageNumber, int pageSize) {
        view.showProgress(ResourceUtils.getString(App.getContext(), R.string.loading));
        final InfoApi api = ApiClient.create(InfoApi.class);
        api.getHomeIndex(isPaging, pageNumber, pageSize)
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

                    // On error this calls showMessage instead of hideProgress, and onCompleted
                    // does not follow an error, so hideProgress is not called on this path.
                    @Override
                    protected void onApiError(ApiError errorBundle) {
                        if (view != null) {
                            view.showMessage(ResourceUtils.getString(App.getContext(), R.string.bad_network_try_again));
                        }
                        showToast(errorBundle.getMessage());
                    }

                    // Each section is shown only when present: banners from getCarouselList, wines
                    // from getWinelList, popular goods from the home page list. Headline and hot
                    // recommendations are merged into one ListCommendEntity, sent if either
                    // exists; e.g. a headline with a null recommend list yields an entity with
                    // only the headline set.
                    public void onSuccess(BaseEntity<HomeEntity> result) {
                        if (result.getCode() == 0) {
                            if (result.getData() != null) {
                                if (result.getData().getCarouselList() != null) {
                                    view.showBanners(result.getData().getCarouselList());
                                }
                                if (result.getData().getWinelList() != null) {
                                    view.showWineList(result.getData().getWinelList());
                                }
                                if (result.getData().getHotRecommendList() != null
                                        || result.getData().getHeadLine() != null) {
                                    ListCommendEntity entity = new ListCommendEntity();
                                    if (result.getData().getHeadLine() != null) {
                                        entity.setEntity(result.getData().getHeadLine());
                                    }
                                    if (result.getData().getHotRecommendList() != null) {
                                        entity.setRecommendListBeans(result.getData().getHotRecommendList());
                                    }
                                    view.showRecommend(entity);
                                }
                                if (result.getData().getHomePage().getList()!= null) {
                                    view.showPopularGoods(result.getData().getHomePage().getList());
                                }
                            }
                        } else {
                            // A nonzero code toasts the server message; code 0 with null data
                            // shows nothing at all.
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
     * Fetches one more page through getHomePageData and appends its list with
     * showMorePopularGoods. Unlike loadHome it shows no progress first, though onCompleted still
     * calls hideProgress.
     */
    public void loadHomePage(int isPaging, int pageNumber, int pageSize) {
        final InfoApi api = ApiClient.create(InfoApi.class);
        api.getHomePageData(isPaging, pageNumber, pageSize)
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

                    @Override
                    protected void onApiError(ApiError errorBundle) {
                        // As in loadHome, the view gets a message as well as the toast; it ends the
                        // load-more so the next one can start.
                        if (view != null) {
                            view.showMessage(ResourceUtils.getString(App.getContext(), R.string.bad_network_try_again));
                        }
                        showToast(errorBundle.getMessage());
                    }

                    // Only code 0 is handled; any other code is dropped without a toast, unlike
                    // loadHome.
                    public void onSuccess(BaseEntity<PageDataEntity<HomePageEntity>> result) {
                        if (result.getCode() == 0) {
                            view.showMorePopularGoods(result.getData().getHomePage().getList());
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((BaseEntity) o);
                    }
                });
    }
}
