/*
 * Defines a view that receives withdrawal records, a no-argument onWithdrawn notice and toLogin.
 * The presenter type adds nothing.
 */
package com.pritedor.jwj.contract;

import com.pritedor.jwj.base.BasePresenter;
import com.pritedor.jwj.data.entity.WithdrawEntity;
import com.pritedor.jwj.ui.base.LoadingView;

import java.util.List;

public interface WithdrawContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends LoadingView {

        void showWithdraws(List<WithdrawEntity> withdrawEntities);

        void onWithdrawn();

        void toLogin();

    }
}
