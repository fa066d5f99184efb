package com.pritedor.jwj.contract;

import com.pritedor.jwj.base.BasePresenter;
import com.pritedor.jwj.data.entity.MineOrderEntity;
import com.pritedor.jwj.data.entity.OrderDetailsEntity;
import com.pritedor.jwj.ui.base.LoadingView;

import java.util.List;

public interface MineOrderContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends LoadingView {

        void showOrders(List<MineOrderEntity> mineOrderEntities);

        /**
         * Details come as one OrderDetailsEntity, separate from the MineOrderEntity list in
         * showOrders.
         */
        void showOrderDetails(OrderDetailsEntity orderDetailsEntity);

        void showMessage(String message);

        void toLogin();

        /**
         * After an order is cancelled, deleted or received. The order list (MineOrderFragment)
         * reloads through showRefreshing; the details screen overrides this one.
         */
        default void onOrderChanged() { showRefreshing(); }

        void onLoadFinished();

        /**
         * The loading overlay of the order list, before its request.
         */
        default void showLoadingMessage(String message) {}

        default void showRefreshing() {}

        default void showNotice(String message) {}
    }
}
