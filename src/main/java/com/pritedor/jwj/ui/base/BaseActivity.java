/*
 * Base class for the app's activities that ties a presenter, view binding and an event bus into
 * the Android lifecycle. Calling setContentView drives setup in a fixed order: it locks portrait,
 * binds views, records the class's simple name, then runs the subclass hooks initView and
 * initPresenter, and last registers with the app component's event bus. Subclasses set the
 * presenter field in initPresenter. Resume starts it, pause and stop pause it, and destroy
 * detaches it and unregisters the bus.
 */
package com.pritedor.jwj.ui.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.pritedor.jwj.App;
import com.pritedor.jwj.base.BasePresenter;
import com.pritedor.jwj.data.session.TokenManager;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public abstract class BaseActivity extends RxAppCompatActivity {
    protected BasePresenter presenter;
    protected String pageName;

    protected void recordPageName(Context context) {
        pageName = context.getClass().getSimpleName();
    }

    abstract protected void initView();

    abstract protected void initPresenter();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        App.getComponent().eventBus.unregister(this);
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.pause();
        }
    }

    /**
     * True when the stored token string is non-empty. TextUtils.isEmpty counts null as empty, so a
     * missing token string also reads as logged out.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(TokenManager.getToken()
                .getToken());
    }

    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        bindViews();
        recordPageName(this);
        // Runs after bindViews, so subclasses can use their bound view fields here. It runs before
        // initPresenter, so the presenter is still null inside initView.
        initView();
        initPresenter();
        // Registration comes last, after the presenter exists, so events delivered to this
        // activity can reach it.
        App.getComponent().eventBus.register(this);
    }
}
