/*
 * Fragment base that defers loading data until three conditions hold: the view has been set up,
 * the fragment is visible to the user, and data is still needed. setUserVisibleHint and
 * onActivityCreated each update one condition and then try lazyLoad, so whichever arrives last
 * triggers the load. loadData then runs once, until onDestroy sets the flags back. Subclasses
 * supply the content view through inflateContentView.
 */
package com.pritedor.jwj.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.lib.util.LogUtil;

/**
 * 具备懒加载功能的基础Fragment
 */
public abstract class LazyLoadFragment extends BaseFragment {
    //是否显示
    protected boolean isVisible;
    /**
     * 是否需要重新加载数据，
     * 在loadData()之前判断
     * */
    protected boolean isNeedData = true;
    /**
     * 视图是否完全加载完成初始化，为了初始化数据。
     * 在loadData()之前判断
     * */
    protected boolean isPrepared;

    /**
     * Set only by inflateContentView. If a subclass never calls it before onActivityCreated,
     * initView receives null.
     */
    protected View contentView;

    /**
     * 懒加载
     * 1.视图已初始化
     * 2.Fragment可见
     * 3.还需要加载数据
     * 满足以上三个条件之后再去做加载数据相关的逻辑
     */
    private void lazyLoad() {
        LogUtil.d("isNeedData" + isNeedData);
        LogUtil.d("isPrepared" + isPrepared);
        LogUtil.d("isVisible" + isVisible);
        if (!isNeedData || !isPrepared || !isVisible) {
            return;
        }
        //加载数据
        loadData();
        //完成加载数据，之后的展示就不用重新加载了
        isNeedData = false;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.i(pageName, "into setUserVisibleHint()");
        // The visible hint can arrive before the view exists. In that case isPrepared is still
        // false and the load waits for onActivityCreated.
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.i(pageName, "into onActivityCreated()");
        // Runs after super.onActivityCreated, which has already called the no-argument initView
        // and initData hooks.
        initView(contentView);
        //视图初始化完成
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.i(pageName, "into onCreateView()");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected abstract void initView(View contentView);

    protected void inflateContentView(int layoutId, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout parameters on the XML root view are not applied.
        contentView = inflater.inflate(layoutId, null);
    }


    //一定要在initView之后执行的方法放在这里
    protected abstract void loadData();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting these flags makes the next setup of this instance load again. isVisible is
        // left as it was.
        isNeedData = true;
        isPrepared = false;
        LogUtil.d("销毁isNeedData" + isNeedData);
        LogUtil.d("销毁isPrepared" + isPrepared);
        LogUtil.d("销毁isVisible" + isVisible);
    }
}
