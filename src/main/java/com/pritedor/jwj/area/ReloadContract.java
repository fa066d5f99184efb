package com.pritedor.jwj.area;

import com.pritedor.jwj.base.BasePresenter;
import com.pritedor.jwj.ui.base.LoadingView;

/**
 * No data callback: only the login and register outcomes beyond LoadingView.
 */
public interface ReloadContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends LoadingView {

        void onLoginSuccess();

        void onRegisterSuccess();

    }
}
