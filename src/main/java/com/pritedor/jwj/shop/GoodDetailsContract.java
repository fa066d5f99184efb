package com.pritedor.jwj.shop;

import com.pritedor.jwj.base.BasePresenter;
import com.pritedor.jwj.data.entity.BuyRecordEntity;
import com.pritedor.jwj.data.entity.GoodDetailsEntity;
import com.pritedor.jwj.data.entity.GoodEntity;
import com.pritedor.jwj.ui.base.LoadingView;

import java.util.List;

public interface GoodDetailsContract {

    interface Presenter extends BasePresenter {
    }

    /**
     * Banner, rise and image data arrive as nested beans of GoodDetailsEntity, while the product
     * itself is a separate GoodEntity.
     */
    interface View extends LoadingView{

        /**
         * The loading overlay of the details request and its end, which the presenter shows with
         * showLoading and hideLoading. GoodDetailsActivity overrides showLoading and
         * onLoadFinished, the fragments showLoadingView and hideLoading: showLoading passes on to
         * showLoadingView and hideLoading to onLoadFinished, which do nothing unless overridden.
         */
        default void showLoading(String text) { showLoadingView(text); }

        default void showLoadingView(String text) {}

        default void hideLoading() { onLoadFinished(); }

        default void onLoadFinished() {}

        void showGood(GoodEntity goodEntity);

        void showBanners(List<GoodDetailsEntity.LunBoBean> lunBoBeans);

        void showRise(GoodDetailsEntity.RiseBean riseBean);

        void showMessage(String message);

        /**
         * The state is a primitive int (1 = collected), never null.
         */
        void showCollectState(int state);

        void showImages(List<GoodDetailsEntity.ImgsBean> imgsBeans);

        void toLogin();

        void showBuyRecords(List<BuyRecordEntity> buyRecordEntities);

        void onAddedToCart();

    }
}
