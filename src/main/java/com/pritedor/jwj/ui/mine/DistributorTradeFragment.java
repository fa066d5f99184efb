/*
 * Shows the distributor's trade records as a paged list that can be refreshed by pulling and
 * extended by scrolling to the end. initData creates a DistributorPresenter and triggers a
 * refresh. onRefresh starts again from page 1 and onLoadMore requests the next page, each setting
 * loadMode first. showTrades adds each non-empty reply to tradeList and hands the whole list to
 * the adapter, while an empty reply shows a toast and stops further loading. hideProgress ends the
 * spinner that loadMode names.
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
import com.pritedor.jwj.ui.mine.adapter.DistributorTradeAdapter;
import com.pritedor.jwj.ui.widget.SkipLastDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class DistributorTradeFragment extends BaseFragment implements XRecyclerView.LoadingListener, DistributorContract.View {
    @Bind(R.id.rlv_trade)
    XRecyclerView rlvTrade;
    /**
     * The last page requested; onRefresh sets it back to 1 and each onLoadMore adds one, so three
     * load-mores after a refresh ask for page 4.
     */
    private int pageIndex = 1;
    /**
     * Either AppStorage.modeRefresh or AppStorage.modeLoadMore once a load has begun; it stays -1
     * until onRefresh or onLoadMore first sets it.
     */
    private int loadMode = -1;
    private DistributorTradeAdapter tradeAdapter;
    /**
     * Collects all trade pages since the last refresh; setData always receives the full list.
     */
    private List<DistributorTradeEntity> tradeList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        return inflater.inflate(R.layout.fragment_distributor_trade, container, false);
    }

    @Override
    protected void initView() {
        rlvTrade.setLoadingListener(this);
        rlvTrade.setLoadingMoreEnabled(true);
        rlvTrade.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvTrade.addItemDecoration(new SkipLastDividerDecoration(getContext(), LinearLayoutManager.VERTICAL,
                ResourceUtils.getDrawable(getContext(), R.drawable.divider_mine_record)));
        rlvTrade.setLoadingMoreProgressStyle(6);
        rlvTrade.setRefreshProgressStyle(5);
        rlvTrade.setAdapter(tradeAdapter = new DistributorTradeAdapter(getContext()));
    }

    @Override
    protected void initData() {
        presenter = new DistributorPresenter(this);

        // This refresh runs through the listener registered in initView and calls onRefresh, so
        // page 1 loads on open; initView must already have set the listener and adapter.
        rlvTrade.setRefreshing(true);
    }

    @Override
    public void showDistributor(DistributorDetailsEntity entity) {

    }

    @Override
    public void showGroups(List<DistributorGroupEntity> groupEntityList) {

    }

    @Override
    public void showTrades(List<DistributorTradeEntity> tradeEntityList) {
        if (!tradeEntityList.isEmpty()) {
            tradeList.addAll(tradeEntityList);
            tradeAdapter.setData(tradeList);
        } else {
            // An empty first page only toasts while this tab is visible
            if (loadMode == AppStorage.modeRefresh) {
                if (getUserVisibleHint()){
                    ToastUtil.show(getContext(),"暂无数据");
                }
            } else {
                // On load-more, an empty reply always shows this toast, even when the tab is
                // hidden.
                ToastUtil.show(getContext(), "暂无更多数据了");
            }
            // Load-more stays off until the next onRefresh enables it again.
            rlvTrade.setLoadingMoreEnabled(false);
        }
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
        rlvTrade.refreshComplete();
        // Stops the refresh header after a refresh and the load-more footer after any other load.
        if (loadMode == AppStorage.modeRefresh) {
            rlvTrade.refreshComplete();
        } else {
            rlvTrade.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        rlvTrade.setLoadingMoreEnabled(true);
        // Old rows are removed before the new request so a refresh never appends to stale pages.
        tradeAdapter.clearData();
        tradeList.clear();
        // A blank trade entity goes in first, so the adapter receives it ahead of the first page's
        // rows.
        tradeList.add(new DistributorTradeEntity());
        tradeAdapter.notifyDataSetChanged();

        pageIndex = 1;
        loadMode = AppStorage.modeRefresh;
        ((DistributorPresenter) presenter).loadDistributorTrades(TokenManager.getToken().getToken(), pageIndex);
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request is sent; after a refresh, the first
        // load-more asks for page 2.
        pageIndex++;
        loadMode = AppStorage.modeLoadMore;
        ((DistributorPresenter) presenter).loadDistributorTrades(TokenManager.getToken().getToken(), pageIndex);
    }
}
