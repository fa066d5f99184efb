package com.pritedor.jwj.contract;

import com.pritedor.jwj.base.BasePresenter;
import com.pritedor.jwj.ui.base.LoadingView;

public interface ToggleContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends LoadingView {

        /**
         * Called once a password is set or changed; it carries no data.
         */
        void onPasswordUpdated();

    }
}
