package com.pritedor.jwj.area;

import com.pritedor.jwj.base.BasePresenter;
import com.pritedor.jwj.ui.base.LoadingView;

/**
 * No data callback: only empty and retry states beyond LoadingView.
 */
public interface ReloadContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends LoadingView {

        void showEmpty();

        void showRetry();

    }
}
