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

        void hideLoading();

        void showGood(GoodEntity goodEntity);

        void showBanners(List<GoodDetailsEntity.LunBoBean> lunBoBeans);

        void showRise(GoodDetailsEntity.RiseBean riseBean);

        void showMessage(String message);

        /**
         * Quantity is a primitive int, never null.
         */
        void showQuantity(int quantity);

        void showImages(List<GoodDetailsEntity.ImgsBean> imgsBeans);

        void showEmpty();

        void showBuyRecords(List<BuyRecordEntity> buyRecordEntities);

        void hideRefresh();

    }
}
