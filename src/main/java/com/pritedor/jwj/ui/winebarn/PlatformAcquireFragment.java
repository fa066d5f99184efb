/*
 * Shows a pageable, sortable list of PlatformAcquireEntity items in a pull-to-refresh
 * XRecyclerView and renders what a WineBarnPresenter sends back. A sort button or the retry image
 * updates sortType and sortOrder and starts a refresh. onRefresh resets paging and requests page
 * 1, onLoadMore requests page + 1, and showPlatforms appends each non-empty reply to entities,
 * which is passed whole to the adapter. loadMode, set by the latest request, decides how
 * hideProgress, showMessage and showPlatforms treat the reply. emptyListener hears about an empty
 * list.
 */
package com.pritedor.jwj.ui.winebarn;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.lib.util.ResourceUtils;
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
import com.pritedor.jwj.ui.widget.SkipLastDividerDecoration;
import com.pritedor.jwj.ui.winebarn.adapter.AcquireAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlatformAcquireFragment extends BaseFragment implements XRecyclerView.LoadingListener, WineBarnContract.View {
    @Bind(R.id.rlv_acquire)
    XRecyclerView rlvAcquire;
    @Bind(R.id.iv_show)
    ImageView ivShow;
    @Bind(R.id.tv_show)
    TextView tvShow;
    @Bind(R.id.rl_show)
    RelativeLayout rlShow;
    private AcquireAdapter adapter;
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
     * sortType starts null, so requests go out without a sort type until a sort button is clicked.
     * sortOrder is "0" while ascending is true and "1" otherwise.
     */
    private String sortOrder = "0", sortType;
    private boolean ascending = true;
    private OnEmptyListener emptyListener;
    /**
     * Every item received since the last refresh, kept across load-more pages.
     */
    private List<PlatformAcquireEntity> entities=new ArrayList<>();

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rlvAcquire.setLayoutManager(manager);
        rlvAcquire.setLoadingMoreEnabled(true);
        rlvAcquire.setAdapter(adapter = new AcquireAdapter(getContext()));
        rlvAcquire.setLoadingListener(this);
        rlvAcquire.setLoadingMoreProgressStyle(6);
        rlvAcquire.setRefreshProgressStyle(5);
        //设置间隔线
        rlvAcquire.addItemDecoration(new SkipLastDividerDecoration(getContext(), LinearLayoutManager.VERTICAL,
                ResourceUtils.getDrawable(getContext(), R.drawable.divider_mine_record)));
    }

    @Override
    protected void initData() {
        presenter = new WineBarnPresenter(this);
        // setRefreshing(true) shows the refresh header and calls the listener's onRefresh, which
        // makes the first request. The presenter must therefore be assigned first.
        rlvAcquire.setRefreshing(true);
    }


    @Override
    public void onRefresh() {
        // Hides any earlier error or empty panel and re-enables load more, which showPlatforms
        // switches off after an empty page.
        rlShow.setVisibility(View.GONE);
        rlvAcquire.setLoadingMoreEnabled(true);
        entities.clear();
        adapter.clearData();
        page = 1;
        loadMode = AppStorage.modeRefresh;
        ((WineBarnPresenter) presenter).loadPlatformAcquire(page, sortType, sortOrder);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one shown: a refresh loads 1, then load more asks for
        // 2, 3 and so on. page advances only when the page arrives, so a failed one is asked again.
        loadMode = AppStorage.modeLoadMore;
        ((WineBarnPresenter) presenter).loadPlatformAcquire(page + 1, sortType, sortOrder);
    }

    @Override
    public void showProgress(String text) {

    }

    @Override
    public void hideProgress() {
        rlvAcquire.refreshComplete();
        // A load-more reply must end with loadMoreComplete so that the footer leaves its loading
        // state and another load more can start.
        if (loadMode == AppStorage.modeRefresh) {
            rlvAcquire.refreshComplete();
        } else {
            rlvAcquire.loadMoreComplete();
        }
    }

    @Override
    public void showMessage(String message) {
        // Only a failed refresh replaces the list with the error panel. A failed load more keeps
        // the rows on screen and does not show the message.
        if (loadMode == AppStorage.modeRefresh) {
            adapter.clearData();
            ivShow.setBackgroundResource(R.mipmap.bg_bad_network);
            tvShow.setText(message);
            rlShow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        return inflater.inflate(R.layout.fragment_platform_acquire, container, false);
    }

    @OnClick({R.id.rb_general, R.id.rb_price, R.id.rb_number, R.id.rb_date, R.id.iv_show})
    public void onViewClicked(View view) {
        // each click on a sort option flips the sort direction
        switch (view.getId()) {
            case R.id.rb_general:
                sortType = "0";
                ascending = !ascending;
                break;
            case R.id.rb_number:
                sortType = "1";
                ascending = !ascending;
                break;
            case R.id.rb_price:
                sortType = "3";
                ascending = !ascending;
                break;
            case R.id.rb_date:
                sortType = "4";
                ascending = !ascending;
                break;
            default:
                break;
        }
        // The ascending flag is shared by all four buttons, so the direction flips even when
        // switching options. Starting from true, the first click on any option gives sortOrder
        // "1", and the next click gives "0". A click on iv_show matches no case, so it refreshes
        // with the current sort unchanged.
        sortOrder = ascending ? "0" : "1";
        // Calls onRefresh, which reloads from page 1 with the new sort.
        rlvAcquire.setRefreshing(true);
    }

    /**
     * This view leaves the head-data and wine-barn callbacks of the shared contract empty.
     */
    @Override
    public void showHeadData(WineBarnPageEntity.HeadDataBean headData) {

    }

    @Override
    public void showPlatforms(List<PlatformAcquireEntity> platforms) {
        // An empty reply while the adapter holds nothing shows the empty panel, tells
        // emptyListener if one is set, and returns. This path neither moves page nor disables load
        // more.
        if (adapter.getItemCount() == 0&&platforms.isEmpty()) {
            if(emptyListener!=null) {
                emptyListener.onEmpty();
            }
            ivShow.setBackgroundResource(R.mipmap.bg_empty_data);
            tvShow.setText("空空如也");
            rlShow.setVisibility(View.VISIBLE);
            return;
        }
        rlShow.setVisibility(View.GONE);
        if (!platforms.isEmpty()) {
            // A refresh has already set page to 1, so only a load-more reply moves it on.
            if (loadMode == AppStorage.modeLoadMore) {
                page++;
            }
            entities.addAll(platforms);
            // The adapter receives the whole accumulated list each time, not just the new page.
            adapter.setData(entities);
        } else {
            // An empty page stops load more until the next refresh. After a refresh the toast
            // appears only while the fragment is visible to the user, while an empty load-more
            // page always shows one.
            if (loadMode == AppStorage.modeRefresh) {
                rlvAcquire.setLoadingMoreEnabled(false);
                if(getUserVisibleHint()) {
                    ToastUtil.show(getContext(), "暂无数据");
                }
            } else {
                ToastUtil.show(getContext(), "暂无更多数据了");
            }
            rlvAcquire.setLoadingMoreEnabled(false);
        }
    }

    @Override
    public void showWineBarns(List<WineBarnEntity> wineBarns) {

    }

    /**
     * Lets a host react when the list comes back empty. Only the empty-panel branch of
     * showPlatforms calls it.
     */
    public interface OnEmptyListener{
        void onEmpty();
    }

    public void setEmptyListener(OnEmptyListener emptyListener) {
        this.emptyListener = emptyListener;
    }
}
