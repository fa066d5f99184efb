/*
 * Lets a cart presenter with no members of its own show the cart list, messages and a loading
 * overlay. It can also redirect to login and report deletions and other cart updates through
 * payload-free callbacks.
 */
package com.pritedor.jwj.shop;

import com.pritedor.jwj.base.BasePresenter;
import com.pritedor.jwj.data.entity.ShopCartEntity;
import com.pritedor.jwj.ui.base.LoadingView;

import java.util.List;

public interface ShopCartContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends LoadingView {

        void showCart(List<ShopCartEntity> shopCartEntityList);

        void showMessage(String message);

        /**
         * The loading overlay, before the cart request.
         */
        void showLoadingView(String message);

        void toLogin();

        void onItemsDeleted();

        void onCartUpdated();

    }
}
