/*
 * Shows wine barn items in a two-column, pull-to-refresh XRecyclerView and pages through them
 * using results sent back by a WineBarnPresenter. A sort button or the retry image changes
 * sortType and sortOrder and starts a refresh. onRefresh resets paging and asks for page 1,
 * onLoadMore asks for page + 1, and showWineBarns appends each non-empty reply to entities, which
 * is handed whole to the adapter. loadMode, set by the latest request, decides how hideProgress,
 * showMessage and showWineBarns treat the reply.
 */
package com.pritedor.jwj.ui.winebarn;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.lib.util.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pritedor.jwj.R;
import com.pritedor.jwj.winebarn.WineBarnContract;
import com.pritedor.jwj.data.AppStorage;
import com.pritedor.jwj.data.entity.PlatformAcquireEntity;
import com.pritedor.jwj.data.entity.WineBarnEntity;
import com.pritedor.jwj.data.entity.WineBarnPageEntity;
import com.pritedor.jwj.presenter.barn.WineBarnPresenter;
import com.pritedor.jwj.ui.base.BaseFragment;
import com.pritedor.jwj.ui.winebarn.adapter.StorageWineAdapter;

import java.util.ArrayList;
import java.util.List;

public class StorageWineFragment extends BaseFragment implements XRecyclerView.LoadingListener, WineBarnContract.View {
    @Bind(R.id.rlv_storage_wine)
    XRecyclerView rlvStorageWine;
    @Bind(R.id.iv_show)
    ImageView ivShow;
    @Bind(R.id.tv_show)
    TextView tvShow;
    @Bind(R.id.rl_show)
    RelativeLayout rlShow;
    private StorageWineAdapter adapter;
    /**
     * Stays -1 until the first request. After that it holds AppStorage.modeRefresh or
     * AppStorage.modeLoadMore for the latest request.
     */
    private int loadMode = -1;
    /**
     * Number of the last page shown; onRefresh resets it to 1.
     */
    private int page = 1;
    /**
     * sortType starts null, so requests carry no sort type until a sort button is clicked.
     * sortOrder is "0" while ascending is true and "1" otherwise.
     */
    private String sortOrder = "0", sortType;
    private boolean ascending = true;
    /**
     * Every item received since the last refresh, kept across load-more pages.
     */
    private List<WineBarnEntity> entities=new ArrayList<>();

    @Override
    protected void initView() {
        // Lays the items out two per row.
        rlvStorageWine.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rlvStorageWine.setLoadingMoreEnabled(true);
        rlvStorageWine.setAdapter(adapter = new StorageWineAdapter(getContext()));
        rlvStorageWine.setLoadingListener(this);
        rlvStorageWine.setLoadingMoreProgressStyle(6);
        rlvStorageWine.setRefreshProgressStyle(5);
    }

    @Override
    protected void initData() {
        presenter = new WineBarnPresenter(this);
        // setRefreshing(true) shows the refresh header and calls the listener's onRefresh. The
        // presenter must therefore be assigned on the line above, before this first request is
        // made.
        rlvStorageWine.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        rlShow.setVisibility(View.GONE);
        // Re-enables load more, which showWineBarns switches off after an empty page.
        rlvStorageWine.setLoadingMoreEnabled(true);
        entities.clear();
        adapter.clearData();
        page = 1;
        loadMode = AppStorage.modeRefresh;

        ((WineBarnPresenter) presenter).loadWineBarnPages(1, page, sortType, sortOrder);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one shown: a refresh loads 1, then load more asks for
        // 2, 3 and so on. page advances only when the page arrives, so a failed one is asked again.
        loadMode = AppStorage.modeLoadMore;
        ((WineBarnPresenter) presenter).loadWineBarnPages(1, page + 1, sortType, sortOrder);
    }

    @Override
    public void showProgress(String text) {

    }

    @Override
    public void hideProgress() {
        rlvStorageWine.refreshComplete();
        // A load-more reply must end with loadMoreComplete so that the footer leaves its loading
        // state and another load more can start.
        if (loadMode == AppStorage.modeRefresh) {
            rlvStorageWine.refreshComplete();
        } else {
            rlvStorageWine.loadMoreComplete();
        }
    }

    @Override
    public void showMessage(String message) {
        // Only a failed refresh swaps the list for the error panel. A failed load more keeps the
        // rows on screen and does not show the message.
        if (loadMode == AppStorage.modeRefresh) {
            adapter.clearData();
            ivShow.setBackgroundResource(R.mipmap.bg_bad_network);
            tvShow.setText(message);
            rlShow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_storage_wine, container, false);
    }

    @OnClick({R.id.rb_general, R.id.rb_sales, R.id.rb_priority, R.id.rb_price, R.id.iv_show})
    public void onViewClicked(View view) {
        // each click on a sort option flips the sort direction
        switch (view.getId()) {
            case R.id.rb_general:
                sortType = "0";
                ascending = !ascending;
                break;
            case R.id.rb_sales:
                sortType = "1";
                ascending = !ascending;
                break;
            case R.id.rb_priority:
                sortType = "2";
                ascending = !ascending;
                break;
            case R.id.rb_price:
                sortType = "3";
                ascending = !ascending;
                break;
            default:
                break;
        }
        // The ascending flag is shared by all four buttons. Starting from true, the first click on
        // any option gives sortOrder "1", and a click on another option gives "0". A click on
        // iv_show matches no case, so it refreshes with the current sort unchanged.
        sortOrder = ascending ? "0" : "1";
        rlvStorageWine.setRefreshing(true);
    }

    @Override
    public void showHeadData(WineBarnPageEntity.HeadDataBean headData) {

    }

    @Override
    public void showPlatforms(List<PlatformAcquireEntity> platforms) {

    }


    @Override
    public void showWineBarns(List<WineBarnEntity> wineBarns) {
        // An empty reply while the adapter holds nothing shows the empty panel and returns. This
        // path neither moves page nor disables load more.
        if (adapter.getItemCount() == 0&&wineBarns.isEmpty()) {
            ivShow.setBackgroundResource(R.mipmap.bg_empty_data);
            tvShow.setText("空空如也");
            rlShow.setVisibility(View.VISIBLE);
            return;
        }
        rlShow.setVisibility(View.GONE);
        if (!wineBarns.isEmpty()) {
            // A refresh has already set page to 1, so only a load-more reply moves it on.
            if (loadMode == AppStorage.modeLoadMore) {
                page++;
            }
            entities.addAll(wineBarns);
            // The adapter receives the whole accumulated list each time, not just the new page.
            adapter.setData(entities);
        } else {
            // An empty page stops load more until the next refresh. After a refresh the toast
            // appears only while the fragment is visible to the user, while an empty load-more
            // page always shows one.
            if (loadMode == AppStorage.modeRefresh) {
                rlvStorageWine.setLoadingMoreEnabled(false);
                if(getUserVisibleHint()) {
                    ToastUtil.show(getContext(), "暂无数据");
                }
            } else {
                ToastUtil.show(getContext(), "暂无更多数据了");
            }
            rlvStorageWine.setLoadingMoreEnabled(false);
        }
    }
}
