package com.pritedor.jwj.contract;

import com.pritedor.jwj.base.BasePresenter;
import com.pritedor.jwj.data.entity.AddressEntity;
import com.pritedor.jwj.ui.base.LoadingView;

import java.util.List;

public interface AddressContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends LoadingView {

        void showAddresses(List<AddressEntity> addressEntities);

        /**
         * Login expiry and a changed list are separate callbacks, both without a payload.
         */
        void toLogin();

        void onAddressesChanged();
    }
}
