/*
 * Declares the lifecycle hooks that a presenter must implement.
 */
package com.pritedor.jwj.base;

public interface BasePresenter {

    void start();

    void resume();

    void pause();

    void detach();

}
