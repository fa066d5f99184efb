package com.pritedor.jwj.contract;

import com.pritedor.jwj.base.BasePresenter;
import com.pritedor.jwj.data.entity.BarnOrderEntity;
import com.pritedor.jwj.ui.base.LoadingView;

import java.util.List;

public interface BarnOrderContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends LoadingView {

        void showBarnOrders(List<BarnOrderEntity> barnOrderEntities);

        /**
         * Plain string message, separate from the loading overlay below.
         */
        void showMessage(String message);

        void toLogin();

        /**
         * The loading overlay, before the list request.
         */
        void showLoadingView(String text);

        void onOrderCancelled();

        void onLoadFinished();
    }

    interface BarnOrderView extends View {}
}
