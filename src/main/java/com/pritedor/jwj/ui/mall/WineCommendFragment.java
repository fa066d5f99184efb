/*
 * Builds the mall's recommendation list from two kinds of rows held in dataList: a head row from
 * showMallCommend, and the shared wine-type row from showWineTypeTabs, into which showWineTypeList
 * merges later pages. The first load, refresh and retry all start with loadMallCommend for page 1,
 * while load-more asks for later pages with loadMallPage. requestType is set before each request
 * and tells showProgress, showMessage and hideProgress which indicator or panel to update. noMore
 * records when a load-more returned nothing.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pritedor.jwj.R;
import com.pritedor.jwj.shop.MallContract;
import com.pritedor.jwj.data.AppStorage;
import com.pritedor.jwj.data.entity.BaseData;
import com.pritedor.jwj.data.entity.ListMallHeadEntity;
import com.pritedor.jwj.data.entity.ListMallListEntity;
import com.pritedor.jwj.data.entity.MallCommendEntity;
import com.pritedor.jwj.data.entity.WineTypeEntity;
import com.pritedor.jwj.payment.presenter.MallPresenter;
import com.pritedor.jwj.ui.base.BaseFragment;
import com.pritedor.jwj.ui.mall.adapter.WineCommendAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Recommendation tab of the mall. The field listEntity is one shared row object: wine-type tabs
 * and later pages are added to it in place, and the adapter picks up those changes through
 * notifyDataSetChanged.
 */
public class WineCommendFragment extends BaseFragment implements XRecyclerView.LoadingListener, MallContract.SearchView {

    @Bind(R.id.rlv_wine_recommend)
    XRecyclerView rlvWineRecommend;
    @Bind(R.id.iv_show)
    ImageView ivShow;
    @Bind(R.id.iv_loading)
    ImageView ivLoading;
    @Bind(R.id.tv_show)
    TextView tvShow;
    @Bind(R.id.ll_show)
    LinearLayout llShow;
    private WineCommendAdapter adapter;
    private List<BaseData> dataList = new ArrayList<>();
    /**
     * Stays -1 until a refresh, load-more or retry sets it. reloadData leaves it as the caller set
     * it.
     */
    private int requestType = -1;
    private int page = 1;
    ListMallListEntity listEntity = new ListMallListEntity();
    private boolean noMore;

    /**
     * Shared reset for the first load and for retry. It clears the rows and the page, enables
     * load-more again, then requests page 1. Unlike onRefresh it does not change requestType, so a
     * retry still shows its loading panel in showProgress.
     */
    private void reloadData() {
        rlvWineRecommend.setLoadingMoreEnabled(true);
        noMore = false;
        dataList.clear();
        adapter.clear();
        page = 1;
        ((MallPresenter) presenter).loadMallCommend(0, page);
    }

    /**
     * Only a retry swaps the panel to the loading image. Other requests show progress through the
     * list's own header or footer.
     */
    @Override
    public void showProgress(String message) {
        if (requestType == AppStorage.modeRetry) {
            ImageLoader.display(getContext(), R.mipmap.ic_loading, ivLoading);
            llShow.setVisibility(View.VISIBLE);
            ivShow.setVisibility(View.GONE);
            ivLoading.setVisibility(View.VISIBLE);
            tvShow.setText(message);
        }
    }

    /**
     * Null parts of the response are skipped, so the head row may carry only some of the head,
     * middle and new-product data.
     */
    @Override
    public void showMallCommend(MallCommendEntity mallCommendEntity) {
        // Each call appends a new head row to dataList.
        ListMallHeadEntity headEntity = new ListMallHeadEntity();
        if (mallCommendEntity.getHeadData() != null) {
            headEntity.setHeadDataBean(mallCommendEntity.getHeadData());
        }

        if (mallCommendEntity.getMiddleData() != null) {
            headEntity.setMiddleDataBean(mallCommendEntity.getMiddleData());
        }
        if (mallCommendEntity.getNewProductsData() != null) {
            headEntity.setNewProduct(mallCommendEntity.getNewProductsData());
        }
        dataList.add(headEntity);
        adapter.setData(dataList);
    }


    /**
     * Pages after the first come from loadMallPage, and their rows arrive in showWineTypeList.
     */
    @Override
    public void onLoadMore() {
        page++;
        requestType = AppStorage.modeLoadMore;
        ((MallPresenter) presenter).loadMallPage(1, page);
    }

    @Override
    public void showWineTypes(List<WineTypeEntity> wineTypeEntities) {

    }

    /**
     * Stops the refresh spinner and shows the bad-network panel only when nothing is loaded. For
     * example, if loading page 3 fails, page goes back to 2 and the next onLoadMore asks for 3
     * again.
     */
    @Override
    public void showMessage(String message) {
        rlvWineRecommend.refreshComplete();
        // A failed load-more asks for the same page next time.
        if (requestType == AppStorage.modeLoadMore) page--;
        if (adapter.getItemCount() == 0) {
            llShow.setVisibility(View.VISIBLE);
            ivLoading.setVisibility(View.GONE);
            ivShow.setVisibility(View.VISIBLE);
            ivShow.setBackgroundResource(R.mipmap.bg_bad_network);
            tvShow.setText(message);
        }
    }

    /**
     * A non-empty tab list hides the panel and appends listEntity as a row. An empty one shows the
     * empty-data panel and leaves dataList unchanged.
     */
    @Override
    public void showWineTypeTabs(List<WineTypeEntity> wineTypeEntities) {
        if (!wineTypeEntities.isEmpty()) {
            llShow.setVisibility(View.GONE);
            listEntity.setWineTypeEntities(wineTypeEntities);
            dataList.add(listEntity);
            adapter.setData(dataList);
        } else {
            llShow.setVisibility(View.VISIBLE);
            ivLoading.setVisibility(View.GONE);
            ivShow.setVisibility(View.VISIBLE);
            ivShow.setBackgroundResource(R.mipmap.bg_empty_data);
            tvShow.setText("空空如也");
        }

    }

    /**
     * Rows are merged into listEntity, not dataList, so notifyDataSetChanged is enough to show
     * them. A null or empty page matters only on load-more, where it sets noMore.
     */
    @Override
    public void showWineTypeList(List<WineTypeEntity> wineTypeEntities) {
        if (wineTypeEntities != null && !wineTypeEntities.isEmpty()) {
            listEntity.addMorePageData(wineTypeEntities);
            adapter.notifyDataSetChanged();
        } else {
            if (requestType == AppStorage.modeLoadMore) {
                noMore = true;
            }
        }
    }

    /**
     * Ends the running indicator. After a load-more, setNoMore(noMore) keeps the footer in its
     * no-more state until onRefresh calls setNoMore(false).
     */
    @Override
    public void hideProgress() {
        if (requestType == AppStorage.modeLoadMore) {
            rlvWineRecommend.loadMoreComplete();
            rlvWineRecommend.setNoMore(noMore);
        } else {
            rlvWineRecommend.refreshComplete();
        }
    }

    @Override
    protected void initView() {
        rlvWineRecommend.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvWineRecommend.setAdapter(adapter = new WineCommendAdapter(getContext()));
        rlvWineRecommend.setLoadingMoreEnabled(true);
        rlvWineRecommend.setLoadingListener(this);
        rlvWineRecommend.setLoadingMoreProgressStyle(6);
        rlvWineRecommend.setRefreshProgressStyle(5);
    }


    @Override
    protected void initData() {
        presenter = new MallPresenter(this);
        reloadData();
    }


    /**
     * Does the same reset as reloadData, and also clears the view's no-more state and marks the
     * request as a refresh.
     */
    @Override
    public void onRefresh() {
        rlvWineRecommend.setNoMore(false);
        noMore = false;
        dataList.clear();
        adapter.clear();
        page = 1;
        requestType = AppStorage.modeRefresh;
        ((MallPresenter) presenter).loadMallCommend(0, page);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wine_recommend, container, false);
        return view;
    }


    /**
     * A retry reloads from page 1. requestType is set first so that showProgress shows the loading
     * panel.
     */
    @OnClick(R.id.iv_show)
    public void onViewClicked() {
        requestType = AppStorage.modeRetry;
        reloadData();
    }
}
