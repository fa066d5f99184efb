/*
 * Lists the wines the user holds in storage, page by page, sorted by a chosen field and direction.
 * onRefresh and onLoadMore set page and requestType, then call
 * TransferRecordPresenter.loadWineList. Results come back to showWineList, which appends them to
 * items, and hideProgress ends the spinner that requestType names. onResume and the sort clicks
 * both call setRefreshing(true), which runs onRefresh through the loading listener. The sort
 * choice is kept in the fields between refreshes.
 */
package com.pritedor.jwj.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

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
import com.pritedor.jwj.ui.mine.adapter.WineStoreAdapter;
import com.pritedor.jwj.ui.widget.SkipLastDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class MineBarnFragment extends BaseFragment implements XRecyclerView.LoadingListener, TransferContract.View {
    @Bind(R.id.rlv_mine_barn)
    XRecyclerView   rlvMineBarn;
    /**
     * Records whether the last request was a refresh (AppStorage.modeRefresh) or a load-more
     * (AppStorage.modeLoadMore); -1 before any request.
     */
    private   int               requestType = -1;
    /**
     * Page numbers start at 1: onRefresh resets to 1, and onLoadMore increments before each
     * request.
     */
    private   int               page        = 1;
    /**
     * The starting sortType equals the one rb_time selects, and sortOrder "0" matches ascending
     * being true under the mapping in onViewClicked.
     */
    private   String            sortType    = "4";
    private   String            sortOrder   = "0";
    /**
     * One direction flag is shared by all three sort buttons. Starting from true, a click on price
     * gives false and "1", and a later click on time gives true and "0".
     */
    private boolean ascending=true;
    private WineStoreAdapter adapter;
    /**
     * Holds every page loaded since the last refresh; the whole list is handed to the adapter
     * after each page.
     */
    private List<MineWineListBean> items = new ArrayList<>();

    @Override
    protected void initView() {
        rlvMineBarn.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvMineBarn.setLoadingMoreEnabled(true);
        rlvMineBarn.setAdapter(adapter = new WineStoreAdapter(getContext()));
        rlvMineBarn.setLoadingListener(this);
        rlvMineBarn.addItemDecoration(new SkipLastDividerDecoration(getContext(), LinearLayoutManager.VERTICAL, ResourceUtils.getDrawable(getContext(), R.drawable.divider_mine_record)));
        rlvMineBarn.setLoadingMoreProgressStyle(6);
        rlvMineBarn.setRefreshProgressStyle(5);
    }

    @Override
    protected void initData() {
        presenter = new TransferRecordPresenter(this);
        // The first load comes from onResume, which follows; refreshing here too would append page 1 twice.
    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void hideProgress() {
        // refreshComplete always runs. Any other requestType, including the initial -1, also ends
        // the load-more footer.
        rlvMineBarn.refreshComplete();
        if (requestType == AppStorage.modeRefresh) {
            rlvMineBarn.refreshComplete();
        } else {
            rlvMineBarn.loadMoreComplete();
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showTransferRecords(List<TransferRecordEntity> transferRecord) {

    }

    @Override
    public void showWineList(List<MineWineListBean> items) {
        // A non-empty page is appended to the earlier ones, and the full list is handed to the
        // adapter again.
        if (!items.isEmpty()) {
            this.items.addAll(items);
            adapter.setData(this.items);
        } else {
            // On an empty refresh, the "no data" toast shows only while this page is visible to
            // the user, since the pager also keeps off-screen tabs alive. An empty load-more
            // always shows "no more data".
            if (requestType == AppStorage.modeRefresh) {
                if (getUserVisibleHint()) {
                    ToastUtil.show(getContext(), "暂无数据");
                }
            } else {
                ToastUtil.show(getContext(), "暂无更多数据了");
            }
            // Either way, loading more stays off until the next onRefresh turns it back on.
            rlvMineBarn.setLoadingMoreEnabled(false);
        }
    }

    @Override
    public void onLoadMore() {
        // After a refresh page is 1, so the first load-more asks for page 2.
        page++;
        requestType = AppStorage.modeLoadMore;
        ((TransferRecordPresenter) presenter).loadWineList(TokenManager.getInstance().getToken(), page, sortType, sortOrder);
    }

    @Override
    public void onRefresh() {
        // Turns loading more back on, since an earlier empty page may have switched it off.
        rlvMineBarn.setLoadingMoreEnabled(true);
        // Clearing before the request makes the new first page replace the old rows instead of
        // being appended to them.
        items.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        requestType = AppStorage.modeRefresh;
        ((TransferRecordPresenter) presenter).loadWineList(TokenManager.getInstance().getToken(), page, sortType, sortOrder);
    }

    @Override
    public void toLogin() {
        ActivityNavigator.start(getContext(), LoginActivity.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine_barn, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the refresh spinner and runs onRefresh through the listener, so page 1 is reloaded
        // every time the fragment resumes.
        rlvMineBarn.setRefreshing(true);
    }

    @OnClick({R.id.rb_time, R.id.rb_rise_fall, R.id.rb_price})
    public void onViewClicked(View view) {
        // Each click on a sort tab selects its field and flips the sort direction
        switch (view.getId()) {
            case R.id.rb_time:
                sortType = "4";
                ascending=!ascending;
                break;
            case R.id.rb_rise_fall:
                sortType = "5";
                ascending=!ascending;
                break;
            case R.id.rb_price:
                sortType = "3";
                ascending=!ascending;
                break;
        }
        // For example, ascending true maps to "0" and false maps to "1".
        sortOrder=ascending?"0":"1";
        // Reloads from page 1 with the new sort field and direction.
        rlvMineBarn.setRefreshing(true);
    }

}
