/*
 * Pairs a presenter that adds nothing to the base lifecycle with a loading view that displays one
 * UploadResult page.
 */
package com.pritedor.jwj.contract.barn;

import com.pritedor.jwj.base.BasePresenter;
import com.pritedor.jwj.upload.presenter.UploadResult;
import com.pritedor.jwj.ui.base.LoadingView;

public interface BarnPageContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends LoadingView {

        void showPageData(UploadResult result);

    }

}
