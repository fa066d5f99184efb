/*
 * Connects an empty presenter to a view that receives a freight address and a built order, or a
 * toLogin call.
 */
package com.pritedor.jwj.shop;

import com.pritedor.jwj.base.BasePresenter;
import com.pritedor.jwj.data.entity.FreightAddressEntity;
import com.pritedor.jwj.data.entity.MakeOrderEntity;
import com.pritedor.jwj.ui.base.LoadingView;

public interface MakeOrderContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends LoadingView {

        void toLogin();

        void showAddress(FreightAddressEntity freightAddressEntity);

        void showOrder(MakeOrderEntity makeOrder);
    }

    /**
     * Declares nothing, so implementing it is the same as implementing View.
     */
    interface MakeOrderView extends View {}
}
