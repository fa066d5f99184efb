/*
 * Declares three view interfaces over one set of wine-barn data. A base View receives head data,
 * the barn list and platform acquisitions. Two subtypes route those callbacks to each fragment's
 * own method names through default methods. A caller holding a View reaches BarnView's showError,
 * showBarnData and showAcquireData, or WineBarnView's showHeader, showWineList and
 * showPlatformAcquires, without knowing which subtype it holds.
 */
package com.pritedor.jwj.winebarn;

import com.pritedor.jwj.base.BasePresenter;
import com.pritedor.jwj.data.entity.PlatformAcquireEntity;
import com.pritedor.jwj.data.entity.WineBarnEntity;
import com.pritedor.jwj.data.entity.WineBarnPageEntity;
import com.pritedor.jwj.ui.base.LoadingView;

import java.util.List;

public interface WineBarnContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends LoadingView {

        void showHeadData(WineBarnPageEntity.HeadDataBean headDataBean);

        void showWineBarns(List<WineBarnEntity> wineBarnEntities);

        void showPlatforms(List<PlatformAcquireEntity> platformAcquireEntities);

    }

    /**
     * BarnFragment's names for the View callbacks: showError, showBarnData and showAcquireData.
     */
    interface BarnView extends View {

        void showError(String message);

        void showBarnData(List<WineBarnEntity> wineBarnEntities);

        void showAcquireData(List<PlatformAcquireEntity> platformAcquireEntities);

        /**
         * Routes LoadingView's showMessage to showError. BarnView leaves showHeadData abstract, so
         * implementers still write it directly.
         */
        @Override
        default void showMessage(String msg) { showError(msg); }

        @Override
        default void showWineBarns(List<WineBarnEntity> wineBarnEntities) { showBarnData(wineBarnEntities); }

        @Override
        default void showPlatforms(List<PlatformAcquireEntity> platformAcquireEntities) { showAcquireData(platformAcquireEntities); }
    }

    /**
     * WineBarnFragment's names for the View callbacks: showHeader, showWineList and
     * showPlatformAcquires. It shows no progress of its own.
     */
    interface WineBarnView extends View {

        void refresh();

        void showError(String message);

        void showHeader(WineBarnPageEntity.HeadDataBean headDataBean);

        void showWineList(List<WineBarnEntity> wineBarnEntities);

        void showPlatformAcquires(List<PlatformAcquireEntity> platformAcquireEntities);

        /**
         * These three defaults make the base data callbacks concrete, so an implementer writes the
         * renamed methods plus refresh, showError and any LoadingView methods still abstract.
         */
        @Override
        default void showHeadData(WineBarnPageEntity.HeadDataBean headDataBean) { showHeader(headDataBean); }

        @Override
        default void showWineBarns(List<WineBarnEntity> wineBarnEntities) { showWineList(wineBarnEntities); }

        @Override
        default void showPlatforms(List<PlatformAcquireEntity> platformAcquireEntities) { showPlatformAcquires(platformAcquireEntities); }

        @Override
        default void showProgress(String tip) {}

        @Override
        default void hideProgress() {}
    }
}
