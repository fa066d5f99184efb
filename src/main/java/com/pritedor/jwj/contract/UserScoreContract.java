/*
 * Pairs an empty presenter type with a view that receives score entities and a toLogin call
 * without arguments.
 */
package com.pritedor.jwj.contract;

import com.pritedor.jwj.base.BasePresenter;
import com.pritedor.jwj.data.entity.UserScoreEntity;
import com.pritedor.jwj.ui.base.LoadingView;

import java.util.List;

public interface UserScoreContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends LoadingView {

        /**
         * Scores come as a list.
         */
        void showScores(List<UserScoreEntity> userScoreEntities);

        void toLogin();
    }
}
