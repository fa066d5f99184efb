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
}
