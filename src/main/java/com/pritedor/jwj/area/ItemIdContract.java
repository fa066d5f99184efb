package com.pritedor.jwj.area;

import com.pritedor.jwj.base.BasePresenter;
import com.pritedor.jwj.ui.base.LoadingView;

public interface ItemIdContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends LoadingView {

        /**
         * The time arrives as a primitive long, so it can never be null.
         */
        void showSystemDate(long systemDate);

    }
}
