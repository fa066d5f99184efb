package com.pritedor.jwj.contract;

import com.pritedor.jwj.base.BasePresenter;
import com.pritedor.jwj.ui.base.LoadingView;

public interface ToggleContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends LoadingView {

        /**
         * Carries no data; the view gets no details with it.
         */
        void onRefresh();

    }
}
