/*
 * Lists mall goods in a pull-to-refresh, load-more XRecyclerView, fetched page by page through
 * MallPresenter.loadWineTypes. loadType records which action started the current request: refresh,
 * load-more or retry. The presenter callbacks read it to pick the right completion call, to step
 * the page back after a failure and to decide when to show the loading overlay. Each non-empty
 * page is appended to wineList, and the whole accumulated list goes back to the adapter.
 */
package com.pritedor.jwj.ui.mall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.lib.image.ImageLoader;
import com.base.lib.util.ActivityNavigator;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pritedor.jwj.R;
import com.pritedor.jwj.shop.MallContract;
import com.pritedor.jwj.data.AppStorage;
import com.pritedor.jwj.data.entity.MallCommendEntity;
import com.pritedor.jwj.data.entity.WineTypeEntity;
import com.pritedor.jwj.payment.presenter.MallPresenter;
import com.pritedor.jwj.ui.base.BaseFragment;
import com.pritedor.jwj.ui.mall.adapter.MallCreditAdapter;

import java.util.ArrayList;
import java.util.List;

public class MallCreditFragment extends BaseFragment implements MallContract.MallView, XRecyclerView.LoadingListener {

    @Bind(R.id.rlv_mall_credit)
    XRecyclerView rlvMallCredit;
    @Bind(R.id.iv_show)
    ImageView ivShow;
    @Bind(R.id.iv_loading)
    ImageView ivLoading;
    @Bind(R.id.tv_show)
    TextView tvShow;
    @Bind(R.id.ll_show)
    LinearLayout llShow;

    private MallCreditAdapter adapter;

    /**
     * Stays -1 until a refresh, load-more or retry sets it. The first load from initData does not
     * change it.
     */
    private int loadType = -1;
    /**
     * One-based page number sent with each request. onLoadMore advances it, and showMessage rolls
     * it back after a failed load-more.
     */
    private int page = 1;
    private List<WineTypeEntity> wineList = new ArrayList<>();
    /**
     * Set when a load-more page comes back empty. hideProgress applies it to the list's no-more
     * footer.
     */
    private boolean hasNoMore;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mall_credit, container, false);
    }

    @Override
    protected void initView() {
        rlvMallCredit.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvMallCredit.setLoadingMoreEnabled(true);
        rlvMallCredit.setAdapter(adapter = new MallCreditAdapter(getContext()));
        rlvMallCredit.setLoadingListener(this);
        rlvMallCredit.setLoadingMoreProgressStyle(6);
        rlvMallCredit.setRefreshProgressStyle(5);
        adapter.setOnItemClickListener((view, position) -> {
            // Items with sale type 2 do not open a details screen, so tapping them does nothing.
            if (adapter.getItem(position).getSaleType() != 2) {
                Bundle bundle = new Bundle();
                bundle.putString("id", adapter.getItem(position).getProductId());
                ActivityNavigator.start(getContext(), GoodDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {
        presenter = new MallPresenter(this);
        refreshData();
    }

    /**
     * Full reset used by the first load and by retry. Unlike onRefresh, it turns load-more back on
     * and empties the adapter. It leaves loadType as the caller set it.
     */
    private void refreshData() {
        rlvMallCredit.setLoadingMoreEnabled(true);
        hasNoMore = false;
        wineList.clear();
        adapter.clear();
        page = 1;
        ((MallPresenter) presenter).loadWineTypes(3, page, null, null, null);
    }

    @Override
    public void onRefresh() {
        rlvMallCredit.setNoMore(false);
        hasNoMore = false;
        wineList.clear();
        // Only wineList is cleared and the adapter notified. The next showWineTypes passes the
        // refreshed list to setData.
        adapter.notifyDataSetChanged();
        page = 1;
        loadType = AppStorage.modeRefresh;
        ((MallPresenter) presenter).loadWineTypes(3, page, null, null, null);
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request is sent, so a failure has to step it back (see
        // showMessage). Example: page 3 fails, page returns to 2, and the next load-more asks for
        // 3 again.
        page++;
        loadType = AppStorage.modeLoadMore;
        ((MallPresenter) presenter).loadWineTypes(3, page, null, null, null);
    }


    @Override
    public void hideProgress() {
        // After a load-more, the footer shows no-more if the page came back empty. Example:
        // loading page 4 returns nothing, showWineTypes sets hasNoMore, and this branch ends
        // paging. Any other loadType stops the pull-to-refresh indicator.
        if (loadType == AppStorage.modeLoadMore) {
            rlvMallCredit.loadMoreComplete();
            rlvMallCredit.setNoMore(hasNoMore);
        } else
            rlvMallCredit.refreshComplete();
    }

    @Override
    public void showProgress(String info) {
        // The full overlay appears only for a retry from the error screen. Refresh and load-more
        // rely on the list's own indicators.
        if (loadType == AppStorage.modeRetry) {
            ImageLoader.load(getContext(), R.mipmap.ic_loading, ivLoading);
            llShow.setVisibility(View.VISIBLE);
            ivShow.setVisibility(View.GONE);
            ivLoading.setVisibility(View.VISIBLE);
            tvShow.setText(info);
        }
    }

    @Override
    public void showMessage(String message) {
        // The refresh indicator is stopped on every error, whatever started the request.
        rlvMallCredit.refreshComplete();
        // A failed load-more asks for the same page next time.
        if (loadType == AppStorage.modeLoadMore) page--;
        // The bad-network overlay replaces the list only when it is empty. If items are shown,
        // they stay visible.
        if (adapter.getItemCount() == 0) {
            llShow.setVisibility(View.VISIBLE);
            ivLoading.setVisibility(View.GONE);
            ivShow.setVisibility(View.VISIBLE);
            ivShow.setBackgroundResource(R.mipmap.bg_bad_network);
            tvShow.setText(message);
        }
    }

    @OnClick(R.id.iv_show)
    public void onViewClicked() {
        loadType = AppStorage.modeRetry;
        refreshData();
    }


    @Override
    public void showMallCommend(MallCommendEntity mData) {

    }

    @Override
    public void showWineTypes(List<WineTypeEntity> list) {
        // An empty page on an empty list shows the empty-data notice. Otherwise the overlay hides,
        // and the page is either appended or, if it is an empty load-more page, recorded as the
        // end of the data.
        if (list.isEmpty() && adapter.getItemCount() == 0) {
            llShow.setVisibility(View.VISIBLE);
            ivLoading.setVisibility(View.GONE);
            ivShow.setVisibility(View.VISIBLE);
            ivShow.setBackgroundResource(R.mipmap.bg_empty_data);
            tvShow.setText("空空如也");
        } else {
            llShow.setVisibility(View.GONE);
            if (!list.isEmpty()) {
                wineList.addAll(list);
                // setData receives the accumulated list. For example, after two pages of 10 items
                // each it gets all 20.
                adapter.setData(wineList);
            } else {
                if (loadType == AppStorage.modeLoadMore)
                    hasNoMore = true;
            }
        }
    }

    @Override
    public void showWineTypeTabs(List<WineTypeEntity> list) {

    }

    @Override
    public void showWineTypeList(List<WineTypeEntity> list) {

    }
}
