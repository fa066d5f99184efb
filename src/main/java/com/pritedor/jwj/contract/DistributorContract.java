/*
 * Links a presenter with no members of its own to a view that receives distributor data through
 * three callbacks, beside LoadingView's.
 */
package com.pritedor.jwj.contract;

import com.pritedor.jwj.base.BasePresenter;
import com.pritedor.jwj.data.entity.DistributorDetailsEntity;
import com.pritedor.jwj.data.entity.DistributorGroupEntity;
import com.pritedor.jwj.data.entity.DistributorTradeEntity;
import com.pritedor.jwj.ui.base.LoadingView;

import java.util.List;

/**
 * Details arrive as one object; groups and trades as two separate lists.
 */
public interface DistributorContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends LoadingView {
        void showDistributor(DistributorDetailsEntity distributorDetailsEntity);

        void showGroups(List<DistributorGroupEntity> distributorGroupEntities);

        void showTrades(List<DistributorTradeEntity> distributorTradeEntities);

        /**
         * Takes no arguments, unlike the three data callbacks above it.
         */
        void toLogin();
    }
}
