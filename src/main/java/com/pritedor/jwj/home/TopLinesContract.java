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
         * Called once a like is accepted.
         */
        void onPraised();
    }

    /**
     * The news list (TopLinesFragment) overrides these callbacks under its own names: showLoading,
     * showError and onLoadFinished for the progress and message ones, showTopLines for the list and
     * onTopLinesUpdated for a like. Each View callback passes on to its other name, which does
     * nothing unless the screen overrides it.
     */
    interface TopLinesView extends View {

        default void showLoading(String message) {}

        default void showError(String error) {}

        default void onLoadFinished() {}

        default void showTopLines(List<TopLinesEntity> topLinesEntities) {}

        default void onTopLinesUpdated() {}

        @Override
        default void showProgress(String tip) { showLoading(tip); }

        @Override
        default void showMessage(String msg) { showError(msg); }

        @Override
        default void hideProgress() { onLoadFinished(); }

        @Override
        default void showTopLineList(List<TopLinesEntity> topLinesEntities) { showTopLines(topLinesEntities); }

        @Override
        default void onPraised() { onTopLinesUpdated(); }
    }
}
