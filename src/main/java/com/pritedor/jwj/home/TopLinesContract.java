package com.pritedor.jwj.home;

import com.pritedor.jwj.base.BasePresenter;
import com.pritedor.jwj.data.entity.TopLinesEntity;
import com.pritedor.jwj.ui.base.LoadingView;

import java.util.List;

public interface TopLinesContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends LoadingView {

        void showTopLine(TopLinesEntity topLinesEntity);

        void showTopLineList(List<TopLinesEntity> topLinesEntities);

        /**
         * Takes no argument; it is the only removal path this view declares.
         */
        void clearTopLines();
    }
}
