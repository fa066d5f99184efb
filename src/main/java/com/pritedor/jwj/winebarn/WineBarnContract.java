package com.pritedor.jwj.winebarn;

import com.pritedor.jwj.base.BasePresenter;
import com.pritedor.jwj.data.entity.PlatformAcquireEntity;
import com.pritedor.jwj.data.entity.WineBarnEntity;
import com.pritedor.jwj.data.entity.WineBarnPageEntity;
import com.pritedor.jwj.ui.base.LoadingView;

import java.util.List;

/**
 * Presenter adds nothing to BasePresenter; all of this screen's surface is on View.
 */
public interface WineBarnContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends LoadingView {

        /**
         * Takes only the nested head bean, not the whole page entity.
         */
        void showHeadData(WineBarnPageEntity.HeadDataBean headDataBean);

        void showWineBarns(List<WineBarnEntity> wineBarnEntities);

        void showPlatforms(List<PlatformAcquireEntity> platformAcquireEntities);

    }
}
