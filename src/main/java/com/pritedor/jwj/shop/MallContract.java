package com.pritedor.jwj.shop;

import com.pritedor.jwj.base.BasePresenter;
import com.pritedor.jwj.data.entity.MallCommendEntity;
import com.pritedor.jwj.data.entity.WineTypeEntity;
import com.pritedor.jwj.ui.base.LoadingView;

import java.util.List;

public interface MallContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends LoadingView{

        void showWineTypes(List<WineTypeEntity> wineTypeEntities);

        void showMallCommend(MallCommendEntity mallCommendEntity);

        /**
         * Tabs and list share WineTypeEntity with showWineTypes; each is a distinct callback the
         * view must implement.
         */
        void showWineTypeTabs(List<WineTypeEntity> wineTypeTabs);

        void showWineTypeList(List<WineTypeEntity> wineTypeList);

    }

    /**
     * The search list (SearchFragment) overrides these callbacks under its own names: showLoading,
     * showError and onLoadFinished for the progress and message ones, showWineCategories for the
     * tabs and showWines for the list. Each View callback passes on to its other name, which does
     * nothing unless the screen overrides it.
     */
    interface SearchView extends View {

        default void showLoading(String message) {}

        default void showError(String error) {}

        default void onLoadFinished() {}

        default void showWineCategories(List<WineTypeEntity> wineTypeTabs) {}

        default void showWines(List<WineTypeEntity> wineTypeList) {}

        @Override
        default void showProgress(String tip) { showLoading(tip); }

        @Override
        default void showMessage(String msg) { showError(msg); }

        @Override
        default void hideProgress() { onLoadFinished(); }

        @Override
        default void showWineTypeTabs(List<WineTypeEntity> wineTypeTabs) { showWineCategories(wineTypeTabs); }

        @Override
        default void showWineTypeList(List<WineTypeEntity> wineTypeList) { showWines(wineTypeList); }
    }

    interface MallView extends View {}
}
