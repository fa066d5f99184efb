/*
 * Maps ToggleContract.View's progress, message and password-updated calls onto the password
 * screens' own names. The screens then implement only showToast, onUpdateFailed, onUpdateSuccess
 * and hideLoading. Every message the presenter sends, whatever its content, lands in
 * onUpdateFailed.
 */
package com.pritedor.jwj.contract.mine;

import com.pritedor.jwj.contract.ToggleContract;

/**
 * The password-change screens (UpdateLoginPwdActivity, UpdateTradePwdActivity) as the view of
 * AccountPresenter's requests: ToggleContract.View under those screens' names.
 */
public interface PwdUpdateView {

    interface Callback extends ToggleContract.View {

        /**
         * Shows the progress helper with the given text; hideLoading dismisses it.
         */
        void showToast(String msg);

        void onUpdateFailed(String msg);

        void onUpdateSuccess();

        void hideLoading();

        @Override
        default void showProgress(String tip) { showToast(tip); }

        @Override
        default void hideProgress() { hideLoading(); }

        @Override
        default void showMessage(String msg) { onUpdateFailed(msg); }

        @Override
        default void onPasswordUpdated() { onUpdateSuccess(); }
    }
}
