/*
 * Shows a paged list of transfer records that the user can pull to refresh or scroll down to
 * extend. onResume triggers a refresh. onRefresh and onLoadMore set page and requestType, then ask
 * TransferRecordPresenter for that page. The answer comes back through showTransferRecords and
 * hideProgress, which read requestType to pick the toast and the indicator to close. records is
 * the single list handed to the adapter: non-empty pages are appended to it, a refresh empties it
 * first, and an empty page turns load-more off until the next refresh. showWineList is left empty.
 */
package com.pritedor.jwj.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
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
import com.pritedor.jwj.contract.TransferContract;
import com.pritedor.jwj.data.AppStorage;
import com.pritedor.jwj.data.entity.MineWineListBean;
import com.pritedor.jwj.data.entity.TransferRecordEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.presenter.TransferRecordPresenter;
import com.pritedor.jwj.ui.base.BaseFragment;
import com.pritedor.jwj.ui.base.LoginActivity;
import com.pritedor.jwj.ui.mine.adapter.TradeRecordAdapter;
import com.pritedor.jwj.ui.widget.SkipLastDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class TradeRecordFragment extends BaseFragment implements XRecyclerView.LoadingListener, TransferContract.View {

    @Bind(R.id.rlv_trade_record)
    XRecyclerView rlvTradeRecord;

    // AppStorage.modeRefresh while refreshing, AppStorage.modeLoadMore while loading more
    private int requestType = -1;
    /**
     * One-based page sent with each request. onRefresh resets it to 1 and onLoadMore raises it
     * before asking, so after one refresh and two load-mores the last request asked for page 3.
     */
    private int page = 1;
    private TradeRecordAdapter adapter;
    private List<TransferRecordEntity> records = new ArrayList<>();

    @Override
    public void showWineList(List<MineWineListBean> data) {

    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, and only onRefresh lowers it again.
        page += 1;
        requestType = AppStorage.modeLoadMore;
        ((TransferRecordPresenter) presenter).loadTransferRecords(TokenManager.getToken().getToken(), page);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showTransferRecords(List<TransferRecordEntity> data) {
        if (!data.isEmpty()) {
            // A non-empty page is appended to the records already held, and the whole accumulated
            // list is passed to the adapter again.
            records.addAll(data);
            adapter.setData(records);
        } else {
            if (requestType == AppStorage.modeRefresh) {
                // A refresh also starts from onResume, so the empty-list toast shows
                // only while the fragment is visible to the user.
                if (getUserVisibleHint()) {
                    ToastUtil.show(getContext(), "暂无数据");
                }
            } else {
                ToastUtil.show(getContext(), "暂无更多数据了");
            }
            // After any empty page the list stops calling onLoadMore, until onRefresh switches
            // load-more back on.
            rlvTradeRecord.setLoadingMoreEnabled(false);
        }
    }

    @Override
    public void toLogin() {
        ActivityNavigator.start(getContext(), LoginActivity.class);
    }

    @Override
    protected void initView() {
        // The fragment itself takes the refresh and load-more callbacks. initView does not switch
        // load-more on; onRefresh does that on every refresh.
        rlvTradeRecord.setLoadingListener(this);
        rlvTradeRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvTradeRecord.addItemDecoration(new SkipLastDividerDecoration(getContext(),
                DividerItemDecoration.VERTICAL, ResourceUtils.getDrawable(getContext(), R.drawable.divider_mine_record)));
        rlvTradeRecord.setLoadingMoreProgressStyle(6);
        rlvTradeRecord.setRefreshProgressStyle(5);
        // The adapter is kept in a field so that onRefresh can clear it and showTransferRecords
        // can pass it the records.
        rlvTradeRecord.setAdapter(adapter = new TradeRecordAdapter(getContext()));
    }

    @Override
    protected void initData() {
        // onRefresh and onLoadMore cast presenter to TransferRecordPresenter, so it has to be that
        // type.
        presenter = new TransferRecordPresenter(this);
        // The first load comes from onResume, which follows; refreshing here too would append page 1 twice.
    }

    @Override
    public void onRefresh() {
        rlvTradeRecord.setLoadingMoreEnabled(true);
        // The adapter and its backing list are cleared together. records is then seeded with one
        // blank TransferRecordEntity, which stays ahead of the page-1 rows appended later.
        adapter.clear();
        records.clear();
        records.add(new TransferRecordEntity());
        adapter.notifyDataSetChanged();
        // page and requestType are set before the request, so showTransferRecords and hideProgress
        // see refresh mode when the answer arrives.
        page = 1;
        requestType = AppStorage.modeRefresh;
        ((TransferRecordPresenter) presenter).loadTransferRecords(TokenManager.getToken().getToken(), page);
    }

    @Override
    public void hideProgress() {
        rlvTradeRecord.refreshComplete();
        // requestType picks which indicator to close: modeRefresh for a refresh, anything else for
        // load-more.
        if (requestType == AppStorage.modeRefresh) {
            rlvTradeRecord.refreshComplete();
        } else {
            rlvTradeRecord.loadMoreComplete();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_transfer_record, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // setRefreshing(true) shows the refresh header, and XRecyclerView then calls onRefresh, so
        // each return to the fragment reloads the list from page 1.
        rlvTradeRecord.setRefreshing(true);
    }
}
