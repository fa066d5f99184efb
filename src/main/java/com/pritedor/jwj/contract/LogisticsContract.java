/*
 * Connects a memberless presenter to a view that gets one logistics entity or a payload-free
 * toLogin call.
 */
package com.pritedor.jwj.contract;

import com.pritedor.jwj.base.BasePresenter;
import com.pritedor.jwj.data.entity.LogisticsEntity;
import com.pritedor.jwj.ui.base.LoadingView;

public interface LogisticsContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends LoadingView {

        void toLogin();

        void showLogistics(LogisticsEntity logisticsEntity);

    }
}
