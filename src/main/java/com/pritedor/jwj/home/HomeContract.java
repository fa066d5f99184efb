/*
 * Lets a presenter, which has no methods beyond BasePresenter, push five kinds of content to the
 * view: the recommendation entity, banners, the wine list nested in HomeEntity, and two batches of
 * popular goods.
 */
package com.pritedor.jwj.home;

import com.pritedor.jwj.base.BasePresenter;
import com.pritedor.jwj.data.entity.BannerEntity;
import com.pritedor.jwj.data.entity.HomeEntity;
import com.pritedor.jwj.data.entity.ListCommendEntity;
import com.pritedor.jwj.data.entity.PopularGoodsEntity;
import com.pritedor.jwj.ui.base.LoadingView;

import java.util.List;

public interface HomeContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends LoadingView {

        void showRecommend(ListCommendEntity listCommendEntity);

        void showBanners(List<BannerEntity> bannerEntityList);

        void showWineList(List<HomeEntity.WinelListBean> wineListBeans);

        void showPopularGoods(List<PopularGoodsEntity> popularGoodsEntities);

        /**
         * Takes the same element type as showPopularGoods, but as a separate method, so the view
         * may handle a further batch differently from the first one.
         */
        void showMorePopularGoods(List<PopularGoodsEntity> popularGoodsEntities);

    }
}
