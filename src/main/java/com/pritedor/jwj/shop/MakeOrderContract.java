package com.pritedor.jwj.shop;

import com.pritedor.jwj.base.BasePresenter;
import com.pritedor.jwj.data.entity.FreightAddressEntity;
import com.pritedor.jwj.data.entity.MakeOrderEntity;
import com.pritedor.jwj.ui.base.LoadingView;

public interface MakeOrderContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends LoadingView {

        void showLoading();

        /**
         * Address and order arrive through separate callbacks, so nothing here fixes which comes
         * first.
         */
        void showAddress(FreightAddressEntity freightAddressEntity);

        void showOrder(MakeOrderEntity makeOrder);
    }

    /**
     * MakeOrderActivity opens the login screen through toLogin.
     */
    interface MakeOrderView extends View {

        void toLogin();

        @Override
        default void showLoading() { toLogin(); }
    }
}
