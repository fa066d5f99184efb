package com.pritedor.jwj.contract;

import com.pritedor.jwj.base.BasePresenter;
import com.pritedor.jwj.data.entity.MineCollectEntity;
import com.pritedor.jwj.ui.base.LoadingView;

import java.util.List;

public interface MineCollectContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends LoadingView {

        /**
         * An empty result has its own callback, showEmpty, in addition to the list.
         */
        void showCollects(List<MineCollectEntity> mineCollectEntities);

        void showEmpty();
    }
}
