/*
 * Shows the distributor's group entries as a paged list with pull-to-refresh and load-more.
 * initData creates a DistributorPresenter and starts a refresh. onRefresh resets to page 1 and
 * onLoadMore moves to the next page, and each sets loadMode before asking the presenter for that
 * page. showGroups adds each non-empty page to groupList and passes the whole list to the adapter,
 * while an empty page shows a toast and turns load-more off. hideProgress then ends the spinner
 * that matches loadMode.
 */
package com.pritedor.jwj.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.base.lib.util.ActivityNavigator;
import com.base.lib.util.ResourceUtils;
import com.base.lib.util.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pritedor.jwj.R;
import com.pritedor.jwj.contract.DistributorContract;
import com.pritedor.jwj.data.AppStorage;
import com.pritedor.jwj.data.entity.DistributorDetailsEntity;
import com.pritedor.jwj.data.entity.DistributorGroupEntity;
import com.pritedor.jwj.data.entity.DistributorTradeEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.presenter.DistributorPresenter;
import com.pritedor.jwj.ui.base.BaseFragment;
import com.pritedor.jwj.ui.base.LoginActivity;
import com.pritedor.jwj.ui.mine.adapter.DistributorGroupAdapter;
import com.pritedor.jwj.ui.widget.SkipLastDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class DistributorGroupFragment extends BaseFragment implements XRecyclerView.LoadingListener, DistributorContract.View {
    @Bind(R.id.rlv_group)
    XRecyclerView rlvGroup;
    /**
     * The page requested last; it goes back to 1 on every refresh and rises by one for each
     * load-more, so the second load-more after a refresh asks for page 3.
     */
    private int pageIndex = 1;
    /**
     * Records which kind of load is in flight, either AppStorage.modeRefresh or
     * AppStorage.modeLoadMore; it stays -1 until the first onRefresh or onLoadMore sets it.
     */
    private int loadMode = -1;
    private DistributorGroupAdapter groupAdapter;
    /**
     * Holds every page loaded since the last refresh; the adapter always receives this whole list,
     * not just the newest page.
     */
    private List<DistributorGroupEntity> groupList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        return inflater.inflate(R.layout.fragment_distributor_group, container, false);
    }

    @Override
    protected void initView() {
        rlvGroup.setLoadingListener(this);
        rlvGroup.setLoadingMoreEnabled(true);
        rlvGroup.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvGroup.addItemDecoration(new SkipLastDividerDecoration(getContext(), LinearLayoutManager.VERTICAL,
                ResourceUtils.getDrawable(getContext(), R.drawable.divider_mine_record)));
        rlvGroup.setLoadingMoreProgressStyle(6);
        rlvGroup.setRefreshProgressStyle(5);
        rlvGroup.setAdapter(groupAdapter = new DistributorGroupAdapter(getContext()));
    }

    @Override
    protected void initData() {
        presenter = new DistributorPresenter(this);
        // Starting the refresh from code reaches onRefresh through the listener set in initView,
        // so the first page loads without a pull; this relies on initView having already set the
        // listener and adapter.
        rlvGroup.setRefreshing(true);
    }

    @Override
    public void showDistributor(DistributorDetailsEntity entity) {

    }

    @Override
    public void showGroups(List<DistributorGroupEntity> groupEntityList) {
        if (!groupEntityList.isEmpty()) {
            groupList.addAll(groupEntityList);
            groupAdapter.setData(groupList);
        } else {
            // An empty first page only toasts while this tab is visible
            if (loadMode == AppStorage.modeRefresh) {
                if (getUserVisibleHint()) {
                    ToastUtil.show(getContext(), "暂无数据");
                }
            } else {
                // On load-more, an empty page shows this toast whether or not the tab is visible.
                ToastUtil.show(getContext(), "暂无更多数据了");
            }
            // With load-more off, no further pages are requested until onRefresh turns it back on.
            rlvGroup.setLoadingMoreEnabled(false);
        }
    }

    @Override
    public void showTrades(List<DistributorTradeEntity> tradeEntityList) {

    }

    @Override
    public void toLogin() {
        ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void hideProgress() {
        rlvGroup.refreshComplete();
        // Ends the spinner that matches the request that just finished, either the refresh header
        // or the load-more footer.
        if (loadMode == AppStorage.modeRefresh) {
            rlvGroup.refreshComplete();
        } else {
            rlvGroup.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        rlvGroup.setLoadingMoreEnabled(true);
        // The adapter and the list are emptied before the request so rows from earlier pages do
        // not stay on screen.
        groupAdapter.clearData();
        groupList.clear();
        // One blank entity goes in first, so when page 1 arrives the adapter receives it ahead of
        // the fetched rows.
        groupList.add(new DistributorGroupEntity());
        groupAdapter.notifyDataSetChanged();
        pageIndex = 1;
        loadMode = AppStorage.modeRefresh;
        ((DistributorPresenter) presenter).loadDistributorGroups(TokenManager.getToken().getToken(), pageIndex);
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request, e.g. from 1 to 2 on the first load-more
        // after a refresh.
        pageIndex++;
        loadMode = AppStorage.modeLoadMore;
        ((DistributorPresenter) presenter).loadDistributorGroups(TokenManager.getToken().getToken(), pageIndex);
    }
}
