/*
 * Builds the home screen as a list of sections appended to items as HomePresenter delivers them:
 * banners, recommendations, wine types and popular goods, each wrapped in its own list entity and
 * passed to HomeAdapter. loadType records which kind of load started, so that the shared callbacks
 * showProgress, hideProgress and showMessage act per mode, while page and noMore drive the paging
 * of popular goods. Likes made in the list go through a second presenter, and praiseCount carries
 * the count from onLikeClick to onPraised. The adapter is created in initView and every callback
 * uses it, so initView must have run before any result arrives.
 */
package com.pritedor.jwj.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.pritedor.jwj.home.HomeContract;
import com.pritedor.jwj.home.TopLinesContract;
import com.pritedor.jwj.data.AppStorage;
import com.pritedor.jwj.data.entity.BannerEntity;
import com.pritedor.jwj.data.entity.BaseData;
import com.pritedor.jwj.data.entity.HomeEntity;
import com.pritedor.jwj.data.entity.ListBannerEntity;
import com.pritedor.jwj.data.entity.ListCommendEntity;
import com.pritedor.jwj.data.entity.ListPopularGoodsEntity;
import com.pritedor.jwj.data.entity.ListWineTypeEntity;
import com.pritedor.jwj.data.entity.PopularGoodsEntity;
import com.pritedor.jwj.data.entity.TopLinesEntity;
import com.pritedor.jwj.home.presenter.HomePresenter;
import com.pritedor.jwj.home.presenter.TopLinesPresenter;
import com.pritedor.jwj.ui.base.BaseFragment;
import com.pritedor.jwj.ui.home.adapter.HomeAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements XRecyclerView.LoadingListener, HomeContract.View,
        TopLinesContract.TopLinesView, HomeAdapter.LikeListener {

    public static String TAG = "com.pritedor.jwj.ui.home.HomeFragment";

    @Bind(R.id.xlv_home)
    XRecyclerView xlvHome;
    @Bind(R.id.headerLayout)
    View rlOpView;
    @Bind(R.id.iv_show)
    ImageView ivShow;
    @Bind(R.id.iv_loading)
    ImageView ivLoading;
    @Bind(R.id.tv_show)
    TextView tvShow;
    @Bind(R.id.ll_show)
    LinearLayout llShow;
    private TopLinesPresenter likePresenter;

    /**
     * Sections in display order. onRefresh and the panel's retry clear it, and the adapter with it.
     */
    private List<BaseData> items = new ArrayList<>();
    HomeAdapter adapter;
    /**
     * Set when a load-more returns nothing. hideProgress hands it to the list so the footer stops
     * asking, and onRefresh resets it.
     */
    private boolean noMore;
    /**
     * Records which load is running: modeLoadMore for load-more, modeRetry for a retry from the
     * panel, modeRefresh for pull-to-refresh.
     */
    private int loadType = -1;
    /**
     * Page 1 is the first page. onLoadMore increments before requesting, so the first load-more asks for
     * page 2.
     */
    private int page = 1;
    /**
     * One object holds all popular goods. showPopularGoods sets its list and adds it to items, and
     * showMorePopularGoods appends to that same object, so later pages extend the existing section
     * instead of adding a new one.
     */
    ListPopularGoodsEntity popularGoodsEntity = new ListPopularGoodsEntity();

    /**
     * Sets no loadType, so the first load from initData runs with -1: showProgress shows nothing
     * and hideProgress ends the refresh indicator.
     */
    private void loadData() {
        ((HomePresenter) presenter).loadHome(0, 0, 10);
    }

    /**
     * Praise count of the article last liked from the list. onPraised adds one to it after the
     * like is accepted.
     */
    private int praiseCount;

    @Override
    public void onLikeClick(int good, String articleid) {
        // Stored before submitting because onPraised receives no count; with good = 5 the list
        // shows 6 after success.
        praiseCount = good;
        likePresenter.submitTopLine(articleid);
    }

    @Override
    public void showRecommend(ListCommendEntity recommends) {
        // Sections appear in the order their callbacks arrive, since each callback appends to
        // items and passes the whole list to setData.
        items.add(recommends);
        adapter.setData(items);
    }

    @Override
    public void showTopLine(TopLinesEntity line) {

    }

    @Override
    public void showBanners(List<BannerEntity> banner) {
        ListBannerEntity listBannerEntity = new ListBannerEntity();
        listBannerEntity.setBannerEntityList(banner);
        items.add(listBannerEntity);
        adapter.setData(items);
    }

    @Override
    public void showProgress(String msg) {
        // Only a retry (modeRetry) shows the loading panel. Refresh and load-more rely on the
        // list's own indicators.
        if (loadType == AppStorage.modeRetry) {
            ImageLoader.load(getContext(), R.mipmap.ic_loading, ivLoading);
            llShow.setVisibility(View.VISIBLE);
            ivShow.setVisibility(View.GONE);
            ivLoading.setVisibility(View.VISIBLE);
            tvShow.setText(msg);
        }
    }

    // Loads the next page of popular goods.
    @Override
    public void onLoadMore() {
        page++;
        loadType = AppStorage.modeLoadMore;
        ((HomePresenter) presenter).loadHomePage(1, page, 10);
    }

    @Override
    public void showMessage(String msg) {
        // Runs for every failure, so the pull indicator ends whatever the mode.
        xlvHome.refreshComplete();
        // A failed load-more asks for the same page next time.
        if (loadType == AppStorage.modeLoadMore) {
            page--;
        }
        // The error panel only replaces an empty list. A failed load-more on a filled list, say
        // page 3 rolled back to 2, keeps the data already shown.
        if (adapter.getItemCount() == 0) {
            llShow.setVisibility(View.VISIBLE);
            ivLoading.setVisibility(View.GONE);
            ivShow.setVisibility(View.VISIBLE);
            ivShow.setBackgroundResource(R.mipmap.bg_bad_network);
            tvShow.setText(msg);
        }
    }

    @Override
    public void showWineList(List<HomeEntity.WinelListBean> list) {
        ListWineTypeEntity wineTypeEntity = new ListWineTypeEntity();
        wineTypeEntity.setWinelListBeans(list);
        items.add(wineTypeEntity);
        adapter.setData(items);
    }

    @Override
    public void showPopularGoods(List<PopularGoodsEntity> list) {
        // An empty first page shows the empty-data panel and leaves the section out of items. A
        // non-empty page hides any panel left from an earlier error.
        if (!list.isEmpty()) {
            llShow.setVisibility(View.GONE);
            popularGoodsEntity.setPopularGoodsEntities(list);
            items.add(popularGoodsEntity);
            adapter.setData(items);
        } else {
            llShow.setVisibility(View.VISIBLE);
            ivLoading.setVisibility(View.GONE);
            ivShow.setVisibility(View.VISIBLE);
            ivShow.setBackgroundResource(R.mipmap.bg_empty_data);
            tvShow.setText("空空如也");
        }

    }

    @Override
    public void showMorePopularGoods(List<PopularGoodsEntity> list) {
        // The new goods go into popularGoodsEntity, which is already in items, so only a redraw is
        // needed.
        if (list != null && !list.isEmpty()) {
            popularGoodsEntity.addMorePopularData(list);
            adapter.notifyDataSetChanged();
        } else {
            // Empty results mark the end only for load-more. noMore takes effect when hideProgress
            // runs, so it reaches the list only if this callback comes first.
            if (loadType == AppStorage.modeLoadMore) {
                noMore = true;
            }
        }
    }

    @Override
    public void showTopLineList(List<TopLinesEntity> topLines) {

    }

    @Override
    public void onPraised() {
        // Called after a like succeeds, so the shown count is one more than the count passed to
        // onLikeClick.
        praiseCount++;
        // Updates each ListCommendEntity section in the adapter with the new count and checked
        // state, redrawing once per match.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof ListCommendEntity) {
                ((ListCommendEntity) adapter.getItem(i)).getEntity().setPraiseCount(praiseCount);
                ((ListCommendEntity) adapter.getItem(i)).getEntity().setChecked(true);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initView() {
        xlvHome.setLayoutManager(new LinearLayoutManager(getContext()));
        xlvHome.setLoadingMoreEnabled(true);
        // Created here and kept in a field, since every presenter callback writes through it.
        xlvHome.setAdapter(adapter = new HomeAdapter(getActivity()));
        adapter.setLikeListener(this);
        xlvHome.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fades the header only while adapter position 1 is the first visible item, using
                // alpha = |top + 100| / height. For a 400 px item, a top of -100 gives 0, a top of
                // -300 gives 0.5, and a top of 0 gives 0.25.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int position = layoutManager.findFirstVisibleItemPosition();
                View firstVisibleItem = layoutManager.findViewByPosition(position);
                if (firstVisibleItem != null) {
                    int itemheight = firstVisibleItem.getHeight();
                    if (position == 1) {
                        View tagView = layoutManager.findViewByPosition(position);
                        float alpha = Math.abs(tagView.getTop() + 100) / (float) itemheight;
                        rlOpView.setAlpha(alpha);
                    }

                }
            }
        });
        xlvHome.setLoadingListener(this);
        xlvHome.setLoadingMoreProgressStyle(6);
        xlvHome.setRefreshProgressStyle(5);
    }

    @Override
    protected void initData() {
        // Both presenters are created before loadData, because loadData casts presenter to
        // HomePresenter.
        presenter = new HomePresenter(this);
        // A separate presenter handles likes. Its results arrive through TopLinesContract.TopLinesView.
        likePresenter = new TopLinesPresenter(this);
        loadData();
    }

    // Pull-to-refresh: clears the list and reloads from the first page.
    @Override
    public void onRefresh() {
        // Re-enables load-more in case an earlier page ran out. With page reset to 1, the next
        // onLoadMore asks for page 2 again.
        xlvHome.setNoMore(false);
        noMore = false;
        // Both items and the adapter are cleared so that sections from the previous load are not
        // appended a second time.
        items.clear();
        adapter.clear();
        page = 1;
        loadType = AppStorage.modeRefresh;
        ((HomePresenter) presenter).loadHome(0, 0, 10);
    }

    @Override
    public void hideProgress() {
        // Load-more closes the footer and applies noMore; refresh, retry and the first load (-1)
        // close the pull indicator.
        if (loadType == AppStorage.modeLoadMore) {
            xlvHome.loadMoreComplete();
            xlvHome.setNoMore(noMore);
        } else {
            xlvHome.refreshComplete();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @OnClick({R.id.iv_scan, R.id.iv_find, R.id.iv_show})
    public void onViewClicked(View view) {
        // One handler serves three views, told apart by id; iv_scan has no action.
        switch (view.getId()) {
            case R.id.iv_find:
                ActivityNavigator.start(getContext(), SearchActivity.class);
                break;
            case R.id.iv_scan:
                break;
            case R.id.iv_show:
                // modeRetry is set before loadData so that showProgress shows the loading panel
                // for this load; page and noMore keep their values.
                loadType = AppStorage.modeRetry;
                items.clear();
                adapter.clear();
                loadData();
                break;
        }
    }
}
