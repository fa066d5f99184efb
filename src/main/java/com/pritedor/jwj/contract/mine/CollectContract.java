/*
 * Pairs the collects presenter with its view. The presenter reports each answer to the view as a
 * page, a login request on code 403, or an error text. Routing showMessage into showError means
 * one override handles both.
 */
package com.pritedor.jwj.contract.mine;

import com.pritedor.jwj.base.BasePresenter;
import com.pritedor.jwj.data.entity.MineCollectEntity;
import com.pritedor.jwj.ui.base.LoadingView;

import java.util.List;

public interface CollectContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends LoadingView {

        /**
         * One page of collects; an empty page ends the list.
         */
        void showPageData(List<MineCollectEntity> mineCollectEntities);

        /**
         * The session has expired (code 403).
         */
        void login();

        void showError(String message);

        @Override
        default void showMessage(String msg) { showError(msg); }
    }
}
