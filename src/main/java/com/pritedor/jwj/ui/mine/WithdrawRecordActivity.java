/*
 * Shows withdrawal records page by page in an XRecyclerView. initPresenter loads the first page,
 * and pull-to-refresh clears the list and restarts at page 1. Reaching the end asks for the next
 * page, and tapping the overlay image reloads the current page. WithdrawPresenter answers through
 * showWithdraws, showMessage, showProgress and hideProgress. loadState, set before each request,
 * tells those callbacks which kind of request they are finishing. The llShow overlay replaces the
 * list when it has nothing to show.
 */
package com.pritedor.jwj.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.lib.image.ImageLoader;
import com.base.lib.util.ActivityNavigator;
import com.base.lib.util.ResourceUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pritedor.jwj.R;
import com.pritedor.jwj.contract.WithdrawContract;
import com.pritedor.jwj.presenter.WithdrawPresenter;
import com.pritedor.jwj.data.AppStorage;
import com.pritedor.jwj.data.entity.WithdrawEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.ui.base.BaseActivity;
import com.pritedor.jwj.ui.base.LoginActivity;
import com.pritedor.jwj.ui.mine.adapter.WithdrawRecordAdapter;
import com.pritedor.jwj.ui.widget.SkipLastDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class WithdrawRecordActivity extends BaseActivity implements XRecyclerView.LoadingListener, WithdrawContract.View {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rlv_withdraw)
    XRecyclerView rlvWithdraw;
    @Bind(R.id.iv_show)
    ImageView ivShow;
    @Bind(R.id.iv_loading)
    ImageView ivLoading;
    @Bind(R.id.tv_show)
    TextView tvShow;
    @Bind(R.id.ll_show)
    LinearLayout llShow;
    /**
     * Created in initView, so onRefresh, showWithdraws and showMessage, which all read it, rely on
     * initView having run.
     */
    private WithdrawRecordAdapter adapter;
    /**
     * Marks which request is in flight: -1 for the first load, modeRefresh for refresh, modeLoadMore
     * for load-more, modeRetry for a retry tap. showProgress and hideProgress branch on it.
     */
    private int loadState = -1;
    /**
     * 1-based; onLoadMore raises it before the request and showMessage lowers it again when a
     * load-more fails.
     */
    private int page = 1;
    /**
     * Set by an empty load-more page, applied to the list by hideProgress through setNoMore, and
     * reset by onRefresh.
     */
    private boolean noMore;
    /**
     * Accumulates every page received since the last refresh; it is what the adapter is given in
     * showWithdraws.
     */
    private List<WithdrawEntity> records = new ArrayList<>();

    @Override
    public void onLoadMore() {
        // E.g. after page 1 is shown, scrolling to the end requests page 2; if that request fails,
        // showMessage sets page back to 1.
        page++;
        loadState = AppStorage.modeLoadMore;
        loadRecords();
    }

    @Override
    public void onRefresh() {
        // Emptying the adapter at once makes getItemCount() 0 while the refresh runs, so an empty
        // or failed result then shows the overlay.
        rlvWithdraw.setNoMore(false);
        noMore = false;
        adapter.clear();
        // records restarts empty: showWithdraws puts the header's blank WithdrawEntity in front.
        records.clear();
        adapter.notifyDataSetChanged();

        page = 1;
        loadState = AppStorage.modeRefresh;
        loadRecords();
    }

    /**
     * Sends the current token and page; results come back through showWithdraws or showMessage,
     * with progress callbacks around them.
     */
    private void loadRecords() {
        ((WithdrawPresenter) presenter).loadWithdrawRecords(TokenManager.getInstance().getToken(), page);
    }

    @Override
    public void showWithdraws(List<WithdrawEntity> withdrawEntities) {
        // The empty overlay appears only when this page is empty and the adapter holds nothing; an
        // empty page after earlier rows keeps the list on screen.
        if(withdrawEntities.isEmpty() && adapter.getItemCount()==0){
            llShow.setVisibility(View.VISIBLE);
            ivLoading.setVisibility(View.GONE);
            ivShow.setVisibility(View.VISIBLE);
            ivShow.setBackgroundResource(R.mipmap.bg_empty_data);
            tvShow.setText("空空如也");
        }else {
            llShow.setVisibility(View.GONE);
            if(!withdrawEntities.isEmpty()){
                // The new page is appended to records, the whole list goes to the adapter, and a
                // blank entry is inserted at position 0.
                records.addAll(withdrawEntities);
                adapter.setData(records);
                adapter.insert(0, new WithdrawEntity());
            }else {
                // An empty page ends paging only when it came from load-more. An empty refresh
                // leaves noMore false.
                if(loadState==AppStorage.modeLoadMore)noMore=true;
            }

        }
    }

    @Override
    public void showProgress(String progress) {
        // Only a retry tap uses the overlay's loading image and text; other loads rely on the
        // list's own refresh and load-more indicators.
        if(loadState==AppStorage.modeRetry){
            ImageLoader.load(this, R.mipmap.ic_loading, ivLoading);
            llShow.setVisibility(View.VISIBLE);
            ivShow.setVisibility(View.GONE);
            ivLoading.setVisibility(View.VISIBLE);
            tvShow.setText(progress);
        }
    }

    @Override
    public void showMessage(String msg) {
        // Error path: the refresh indicator stops, and a failed load-more takes its page back so
        // the next one asks for it again. The network-error image and message replace the
        // list only when the adapter is empty; tapping the image retries.
        rlvWithdraw.refreshComplete();
        if(loadState==AppStorage.modeLoadMore)page--;
        if(adapter.getItemCount()==0){
            llShow.setVisibility(View.VISIBLE);
            ivLoading.setVisibility(View.GONE);
            ivShow.setVisibility(View.VISIBLE);
            ivShow.setBackgroundResource(R.mipmap.bg_bad_network);
            tvShow.setText(msg);
        }
    }

    /**
     * No withdrawal is started from this screen, so this callback does nothing.
     */
    @Override
    public void onWithdrawn() {


    }

    @Override
    public void toLogin() {
        ActivityNavigator.open(this, LoginActivity.class);
    }

    @Override
    protected void initView() {
        tvTitle.setText("提现记录");

        // This activity receives the list's onRefresh and onLoadMore calls.
        rlvWithdraw.setLoadingListener(this);
        rlvWithdraw.setLoadingMoreEnabled(true);
        rlvWithdraw.setLayoutManager(new LinearLayoutManager(this));
        rlvWithdraw.addItemDecoration(new SkipLastDividerDecoration(this, LinearLayoutManager.VERTICAL, ResourceUtils.getDrawable(this, R.drawable.divider_mine_record)));

        rlvWithdraw.setLoadingMoreProgressStyle(6);
        rlvWithdraw.setRefreshProgressStyle(5);

        adapter=new WithdrawRecordAdapter(this);
        rlvWithdraw.setAdapter(adapter);
    }


    @Override
    protected void initPresenter() {
        presenter = new WithdrawPresenter(this);
        // The first page is requested with loadState still -1, so hideProgress finishes it with
        // refreshComplete.
        loadRecords();
    }

    @Override
    public void hideProgress() {
        // -1, modeRefresh and modeRetry all end in refreshComplete.
        if(loadState== AppStorage.modeLoadMore){
            rlvWithdraw.loadMoreComplete();
            rlvWithdraw.setNoMore(noMore);
        }else {
            rlvWithdraw.refreshComplete();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_record);
    }

    @OnClick({R.id.iv_back, R.id.iv_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_show:
                // Retry requests the current page value without resetting it; modeRetry makes
                // showProgress show the loading image, and an empty reply does not set noMore.
                loadState=AppStorage.modeRetry;
                loadRecords();
                break;
        }
    }
}
