/*
 * Gives the view two data callbacks, one for UserEntity and one for UserMsgEntity, plus
 * argument-free notices after an update and after logout.
 */
package com.pritedor.jwj.contract;

import com.pritedor.jwj.base.BasePresenter;
import com.pritedor.jwj.data.entity.UserEntity;
import com.pritedor.jwj.data.entity.UserMsgEntity;
import com.pritedor.jwj.ui.base.LoadingView;

public interface UserContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends LoadingView {

        void onUserUpdated();

        void showUser(UserEntity userEntity);

        void showUserMsg(UserMsgEntity userMsgEntity);

        void onLogout();
    }
}
