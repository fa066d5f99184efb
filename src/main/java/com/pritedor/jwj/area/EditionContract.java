/*
 * Declares a presenter type adding nothing to BasePresenter and a view receiving a single edition
 * entity besides LoadingView's callbacks.
 */
package com.pritedor.jwj.area;

import com.pritedor.jwj.base.BasePresenter;
import com.pritedor.jwj.data.entity.EditionEntity;
import com.pritedor.jwj.ui.base.LoadingView;

public interface EditionContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends LoadingView {

        void showEdition(EditionEntity editionEntity);

    }
}
