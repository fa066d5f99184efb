/*
 * Shows paged product search results in an XRecyclerView. The list's refresh and load-more
 * callbacks call MallPresenter.search, and the presenter answers through showWines, showError,
 * showLoading and onLoadFinished. Page number, loadMode, the accumulated results and the sort key
 * and order are shared by these paths, and each request reads productType, sortKey, sortOrder and
 * searchKeyword as they are at call time. onCreate registers with EventBus and reads the
 * arguments, and onDestroy unregisters. onCreateView creates the presenter and initView(View)
 * creates the adapter; a keyword change or a sort click calls setRefreshing(true), which in
 * XRecyclerView runs onRefresh.
 */
package com.pritedor.jwj.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
import com.pritedor.jwj.data.info.SearchEvent;
import com.pritedor.jwj.payment.presenter.MallPresenter;
import com.pritedor.jwj.ui.base.LazyLoadFragment;
import com.pritedor.jwj.ui.home.adapter.SearchAdapter;
import com.pritedor.jwj.ui.mall.GoodDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged product search results. The keyword and search type come first from the arguments and
 * later from SearchEvents. Each request asks the presenter for one page.
 */
public class SearchFragment extends LazyLoadFragment implements XRecyclerView.LoadingListener, MallContract.SearchView {

    @Bind(R.id.rlv_search)
    XRecyclerView rlvSearch;
    @Bind(R.id.rg_sort)
    RadioGroup rgSort;
    @Bind(R.id.iv_show)
    ImageView ivShow;
    @Bind(R.id.iv_loading)
    ImageView ivLoading;
    @Bind(R.id.tv_show)
    TextView tvShow;
    @Bind(R.id.ll_show)
    LinearLayout llShow;
    private SearchAdapter searchAdapter;
    /**
     * Sort key sent with each search: "0" for general, "1" for sales, "2" for priority and "3" for
     * price, set in onViewClicked.
     */
    private String sortKey = "0";
    /**
     * "0" while ascending is true, "1" otherwise, recomputed on each sort click.
     */
    private String sortOrder = "0";
    /**
     * Set only by updateSortVisibility from searchType.
     */
    private int productType;
    /**
     * Starts as the "type" argument and is replaced by each SearchEvent's tabIndex.
     */
    private int searchType;
    private String searchKeyword;
    // which request is running: refresh, load more or retry
    private int loadMode = -1;
    /**
     * 1-based. onLoadMore raises it before requesting, and showError lowers it again when a load
     * more fails.
     */
    private int pageNumber = 1;
    /**
     * Set when a load more returns an empty page, cleared in onRefresh and passed to setNoMore in
     * onLoadFinished.
     */
    private boolean noMoreData;
    /**
     * Collects every page. After each non-empty page the whole list is given to the adapter.
     */
    private List<WineTypeEntity> results = new ArrayList<>();
    /**
     * The sales, priority and price buttons share this flag. Starting from true, clicking sales
     * sends "1" and then clicking price sends "0".
     */
    private boolean ascending = true;

    /**
     * onCreate reads these arguments back: type becomes searchType and transString becomes the
     * keyword.
     */
    public static final SearchFragment newInstance(int type, String transString) {
        SearchFragment fragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("transString", transString);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Fetches only when the list is empty and a keyword exists, so returning to the fragment keeps
     * results already shown. The adapter and list are null until initView(View) runs.
     */
    @Override
    protected void loadData() {
        if (searchAdapter != null && searchAdapter.getItemCount() <= 0 && rlvSearch != null && !TextUtils.isEmpty(searchKeyword)) {
            reloadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchEvent info) {
        // The new keyword replaces the old one even when it is empty.
        searchType = info.tabIndex;
        searchKeyword = info.keyword;
        updateSortVisibility();
        if (!TextUtils.isEmpty(searchKeyword)) {
            // The refresh fetches page 1 with the new type and keyword. An empty keyword leaves
            // the current rows showing.
            rlvSearch.setRefreshing(true);
        }
    }

    // maps the search type to the product type requested from the presenter
    private void updateSortVisibility() {
        // Types 0 to 2 keep the sort bar and 3 hides it, as does any other value. For example,
        // type 0 requests product type 22 and type 5 requests 3.
        if (searchType == 0) {
            rgSort.setVisibility(View.VISIBLE);
            productType = 22;
        } else if (searchType == 1) {
            rgSort.setVisibility(View.VISIBLE);
            productType = 0;
        } else if (searchType == 2) {
            rgSort.setVisibility(View.VISIBLE);
            productType = 1;
        } else if (searchType == 3) {
            rgSort.setVisibility(View.GONE);
            productType = 2;
        } else {
            rgSort.setVisibility(View.GONE);
            productType = 3;
        }
    }

    /**
     * Requests page 1 without the pull-refresh header. Unlike onRefresh, it leaves loadMode,
     * noMoreData and the no-more footer as they are.
     */
    private void reloadData() {
        // Turns load more back on in case an earlier page switched it off.
        rlvSearch.setLoadingMoreEnabled(true);
        results.clear();
        searchAdapter.clear();
        pageNumber = 1;
        ((MallPresenter) presenter).search(productType, pageNumber, sortKey, sortOrder, searchKeyword);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflateContentView fills contentView, which is returned. The presenter is created here,
        // before any request casts it to MallPresenter.
        inflateContentView(R.layout.fragment_search, inflater, container, savedInstanceState);
        presenter = new MallPresenter(this);
        return contentView;
    }

    @Override
    protected void initView(View rootView) {
        rlvSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvSearch.setLoadingMoreEnabled(true);
        // The adapter is kept in searchAdapter, which loadData checks before fetching.
        rlvSearch.setAdapter(searchAdapter = new SearchAdapter(getContext()));
        rlvSearch.setLoadingListener(this);
        rlvSearch.setLoadingMoreProgressStyle(6);
        rlvSearch.setRefreshProgressStyle(5);
        searchAdapter.setOnItemClickListener((itemView, position) -> {
            Bundle bundle = new Bundle();
            // The row's product id is passed under "id" to the details screen.
            bundle.putString("id", searchAdapter.getItem(position).getProductId());
            ActivityNavigator.start(getContext(), GoodDetailsActivity.class, bundle);
        });
        // Applies the searchType from the arguments now that rgSort is bound.
        updateSortVisibility();
    }

    @Override
    public void showLoading(String message) {
        // Only a retry shows this loading panel. Refresh and load more use the list's own header
        // and footer.
        if (loadMode == AppStorage.modeRetry) {
            ImageLoader.load(getContext(), R.mipmap.ic_loading, ivLoading);
            llShow.setVisibility(View.VISIBLE);
            ivShow.setVisibility(View.GONE);
            ivLoading.setVisibility(View.VISIBLE);
            tvShow.setText(message);
        }
    }

    @Override
    public void showError(String error) {
        // Ends the refresh spinner for any failure.
        rlvSearch.refreshComplete();
        // A failed load more asks for the same page next time.
        if (loadMode == AppStorage.modeLoadMore) {
            pageNumber--;
        }
        // The error panel appears only when no rows are listed, so a failed load more under
        // existing rows shows none.
        if (searchAdapter.getItemCount() == 0) {
            llShow.setVisibility(View.VISIBLE);
            ivLoading.setVisibility(View.GONE);
            ivShow.setVisibility(View.VISIBLE);
            ivShow.setBackgroundResource(R.mipmap.bg_bad_network);
            tvShow.setText(error);
        }
    }

    @Override
    public void showMallCommend(MallCommendEntity entity) {

    }

    @Override
    public void showWines(List<WineTypeEntity> wines) {
        // The empty panel appears only when nothing is shown and the response is empty. Otherwise
        // a non-empty page is appended, and an empty page during load more (modeLoadMore) marks the
        // end of the data.
        if (wines.isEmpty() && searchAdapter.getItemCount() == 0) {
            llShow.setVisibility(View.VISIBLE);
            ivLoading.setVisibility(View.GONE);
            ivShow.setVisibility(View.VISIBLE);
            ivShow.setBackgroundResource(R.mipmap.bg_empty_data);
            tvShow.setText("空空如也");
        } else {
            llShow.setVisibility(View.GONE);
            if (!wines.isEmpty()) {
                results.addAll(wines);
                // setData receives the whole accumulated list, not only the new page.
                searchAdapter.setData(results);
            } else {
                if (loadMode == AppStorage.modeLoadMore) {
                    noMoreData = true;
                }
            }
        }
    }

    @Override
    public void showWineTypes(List<WineTypeEntity> wines) {
        // Both presenter result calls share one display path.
        showWines(wines);
    }

    @Override
    public void showWineCategories(List<WineTypeEntity> drinks) {
    }

    @OnClick({R.id.rb_general, R.id.rb_sales, R.id.rb_priority, R.id.rb_price, R.id.iv_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_show:
                // Retry marks modeRetry so showLoading shows the overlay, then reloads
                // directly.
                loadMode = AppStorage.modeRetry;
                reloadData();
                return;
            case R.id.rb_general:
                // General keeps ascending unchanged, so it sends whichever direction was chosen
                // last.
                sortKey = "0";
                break;
            case R.id.rb_sales:
                sortKey = "1";
                ascending = !ascending;
                break;
            case R.id.rb_priority:
                sortKey = "2";
                ascending = !ascending;
                break;
            case R.id.rb_price:
                sortKey = "3";
                ascending = !ascending;
                break;
        }
        // Runs after the switch so every sort click sends the current direction. The refresh then
        // searches page 1 with the new key and order.
        sortOrder = ascending ? "0" : "1";
        rlvSearch.setRefreshing(true);
    }

    /**
     * Resets paging to page 1 and searches with loadMode set to modeRefresh.
     */
    @Override
    public void onRefresh() {
        // Clears the no-more footer and its flag so a new search can page again.
        rlvSearch.setNoMore(false);
        noMoreData = false;
        results.clear();
        searchAdapter.clear();
        pageNumber = 1;
        loadMode = AppStorage.modeRefresh;
        ((MallPresenter) presenter).search(productType, pageNumber, sortKey, sortOrder, searchKeyword);
    }

    @Override
    public void onLoadFinished() {
        // Only load more (modeLoadMore) passes noMoreData to setNoMore.
        if (loadMode == AppStorage.modeLoadMore) {
            // The no-more footer shows once a load more has returned an empty page.
            rlvSearch.loadMoreComplete();
            rlvSearch.setNoMore(noMoreData);
        } else {
            rlvSearch.refreshComplete();
        }
    }

    @Override
    public void onLoadMore() {
        // For example, after page 1 this requests page 2. If that request fails, showError puts
        // the number back to 1.
        pageNumber++;
        loadMode = AppStorage.modeLoadMore;
        ((MallPresenter) presenter).search(productType, pageNumber, sortKey, sortOrder, searchKeyword);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onSearchEvent receives events from here until the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // The arguments come from newInstance. A null keyword counts as empty in loadData and
        // onSearchEvent.
        searchType = getArguments().getInt("type");
        searchKeyword = getArguments().getString("transString");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
