package com.pritedor.jwj.ui.base;

/**
 * Progress and message callbacks that a screen provides to show loading state.
 */
public interface LoadingView {

    /**
     * Show ProgressBar
     */
    void showProgress(String tip);


    /**
     * Show message if there is
     */
    void showMessage(String msg);

    /**
     * Hide ProgressBar
     */
    void hideProgress();
}
