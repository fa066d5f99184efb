/*
 * Pairs an empty presenter type with a view that, beyond LoadingView's callbacks, receives one
 * list of area entities to display.
 */
package com.pritedor.jwj.area;

import com.pritedor.jwj.base.BasePresenter;
import com.pritedor.jwj.data.entity.AreaEntity;
import com.pritedor.jwj.ui.base.LoadingView;

import java.util.List;

public interface AreaContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends LoadingView {

        void showAreas(List<AreaEntity> areaEntities);

    }
}
