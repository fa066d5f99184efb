/*
 * Adapts CollectContract.View to CollectActivity's own callback names. The default methods forward
 * progress, error and login calls one to one. showPageData turns each MineCollectEntity into a
 * CollectEntity and hands the whole list to onCollectLoaded. An implementer writes only the five
 * abstract methods, and overriding a default cuts that call off from the presenter.
 */
package com.pritedor.jwj.contract.mine;

import com.pritedor.jwj.data.entity.CollectEntity;
import com.pritedor.jwj.data.entity.MineCollectEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * CollectActivity's view of the collects list: CollectContract.View under that screen's names,
 * each of CollectContract's callbacks passing on to one of them.
 */
public interface CollectView {

    interface Callback extends CollectContract.View {

        void onCollectLoaded(List<CollectEntity> collectEntities);

        void showLoading(String msg);

        void hideLoading();

        void onRefreshError(String msg);

        void goLogin();

        @Override
        default void showProgress(String tip) { showLoading(tip); }

        @Override
        default void hideProgress() { hideLoading(); }

        @Override
        default void showError(String message) { onRefreshError(message); }

        @Override
        default void login() { goLogin(); }

        /**
         * The screen's rows are CollectEntity; the request brings MineCollectEntity.
         */
        @Override
        default void showPageData(List<MineCollectEntity> mineCollectEntities) {
            // A new list is built for every page, so an empty page still reaches onCollectLoaded,
            // as an empty list.
            List<CollectEntity> collectEntities = new ArrayList<>();
            for (MineCollectEntity collect : mineCollectEntities) {
                CollectEntity entity = new CollectEntity();
                entity.setProductId(collect.getProductId());
                entity.setProductName(collect.getProductName());
                entity.setThumbImg(collect.getThumbImg());
                entity.setNewprice(collect.getNewprice());
                entity.setBuyType(collect.getBuyType());
                entity.setSaleType(collect.getSaleType());
                entity.setSellScore(collect.getSellScore());
                // The count is an int on the request side and a String on the row, so 12 becomes
                // "12".
                entity.setFavoritesCount(String.valueOf(collect.getFavoritesCount()));
                collectEntities.add(entity);
            }
            onCollectLoaded(collectEntities);
        }
    }
}
