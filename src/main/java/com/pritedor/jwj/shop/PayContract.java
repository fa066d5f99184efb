/*
 * Hands a pay view three results: an AlipayEntity, a WxPayEntity and a PayResult, besides
 * LoadingView's callbacks and toLogin. The presenter type adds no methods of its own.
 */
package com.pritedor.jwj.shop;

import com.pritedor.jwj.base.BasePresenter;
import com.pritedor.jwj.data.entity.AlipayEntity;
import com.pritedor.jwj.data.entity.PayResult;
import com.pritedor.jwj.data.entity.WxPayEntity;
import com.pritedor.jwj.ui.base.LoadingView;

public interface PayContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends LoadingView {

        void showAlipay(AlipayEntity alipayEntity);

        void showWxPay(WxPayEntity wxPayEntity);

        void showPayResult(PayResult payResult);

        /**
         * Called when the login has expired.
         */
        void toLogin();

    }
}
