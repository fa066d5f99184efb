/*
 * Feeds the view four parts of one MineEntity through separate callbacks: the collect list and
 * three nested beans for order, barn-order and wine-barn data, plus a payload-free toLogin.
 */
package com.pritedor.jwj.contract;

import com.pritedor.jwj.base.BasePresenter;
import com.pritedor.jwj.data.entity.MineEntity;
import com.pritedor.jwj.ui.base.LoadingView;

import java.util.List;

public interface MineContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends LoadingView {

        void toLogin();

        void showCollects(List<MineEntity.CollectDataBean> collects);

        void showOrderData(MineEntity.UserCenterOrderDataBean orderDataBean);

        void showWinBarnOrderData(MineEntity.UserWinBarnOrderDataBean winBarnOrderDataBean);

        void showWineBarnData(MineEntity.WineBarnDataBean wineBarnDataBean);
    }
}
