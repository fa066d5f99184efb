/*
 * Declares a presenter with nothing beyond BasePresenter and a view that receives wine-list beans
 * and transfer-record entities through two callbacks, plus a toLogin call without arguments.
 */
package com.pritedor.jwj.contract;

import com.pritedor.jwj.base.BasePresenter;
import com.pritedor.jwj.data.entity.MineWineListBean;
import com.pritedor.jwj.data.entity.TransferRecordEntity;
import com.pritedor.jwj.ui.base.LoadingView;

import java.util.List;

public interface TransferContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends LoadingView {

        /**
         * Wine list and transfer records are separate lists.
         */
        void showWineList(List<MineWineListBean> mineWineListBeans);

        void showTransferRecords(List<TransferRecordEntity> transferRecordEntities);

        void toLogin();
    }
}
