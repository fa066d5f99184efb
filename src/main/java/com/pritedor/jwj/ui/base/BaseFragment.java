/*
 * Base class for fragments that records the fragment's simple class name, binds views with
 * ButterKnife, and forwards lifecycle calls to an optional presenter set by subclasses. Views are
 * bound in onViewCreated. The subclass hooks initView and initData then run in onActivityCreated,
 * once the bound fields are set. Hidden or shown state is saved in the instance bundle and
 * reapplied on re-creation.
 */
package com.pritedor.jwj.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pritedor.jwj.base.BasePresenter;
import com.pritedor.jwj.data.session.TokenManager;
import com.trello.rxlifecycle.components.support.RxFragment;

public abstract class BaseFragment extends RxFragment {
    protected BasePresenter presenter;
    protected String pageName;

    protected void recordPageName(Fragment fragment) {
        pageName = fragment.getClass().getSimpleName();
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(TokenManager.getToken()
                .getToken());
    }

    abstract protected void initView();

    abstract protected void initData();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recordPageName(this);

        // On re-creation the fragment restores its own visibility. The flag saved in
        // onSaveInstanceState is read back, and a transaction hides or shows this fragment.
        // Without this step, a fragment that was hidden before the process ended could come back
        // visible on top of others.
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean("STATE_SAVE_IS_HIDDEN");
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate. If the flag is absent, getBoolean returns
        // false and the fragment is shown.
        outState.putBoolean("STATE_SAVE_IS_HIDDEN", isHidden());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.pause();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding here, before onActivityCreated, is what lets initView in subclasses read the
        // bound fields.
        ButterKnife.bind(this, view);
    }
}
