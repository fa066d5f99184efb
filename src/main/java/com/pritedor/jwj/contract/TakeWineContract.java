package com.pritedor.jwj.contract;

import com.pritedor.jwj.base.BasePresenter;
import com.pritedor.jwj.data.entity.TakeWineEntity;
import com.pritedor.jwj.ui.base.LoadingView;

import java.util.List;

public interface TakeWineContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends LoadingView {

        void toLogin();

        /**
         * The take-out records as a list; onSubmitted follows an accepted take-out or sale.
         */
        void showTakeWines(List<TakeWineEntity> takeWineEntities);

        void onSubmitted();
    }
}
