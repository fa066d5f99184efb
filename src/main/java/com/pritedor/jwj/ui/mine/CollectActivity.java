/*
 * Shows the user's collected goods in a paged XRecyclerView. Refresh, load-more and the
 * placeholder's retry tap each set page and loadMode and then call loadCollect, which asks
 * CollectPresenter for that page with the current token. The presenter answers through
 * CollectView.Callback, and loadMode decides the reaction: which spinner hideLoading stops,
 * whether showLoading uses the placeholder, and which toast an empty page gets. The llShow panel
 * serves as the loading, empty and network-error placeholder.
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
import com.base.lib.util.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pritedor.jwj.R;
import com.pritedor.jwj.contract.mine.CollectView;
import com.pritedor.jwj.data.AppStorage;
import com.pritedor.jwj.data.entity.CollectEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.presenter.mine.CollectPresenter;
import com.pritedor.jwj.ui.base.BaseActivity;
import com.pritedor.jwj.ui.base.LoginActivity;
import com.pritedor.jwj.ui.mall.GoodDetailsActivity;
import com.pritedor.jwj.ui.mine.adapter.CollectAdapter;
import com.pritedor.jwj.ui.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity implements XRecyclerView.LoadingListener, CollectView.Callback {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rlv_collect)
    XRecyclerView rlvCollect;
    @Bind(R.id.iv_show)
    ImageView ivShow;
    @Bind(R.id.iv_loading)
    ImageView ivLoading;
    @Bind(R.id.tv_show)
    TextView tvShow;
    @Bind(R.id.ll_show)
    LinearLayout llShow;

    private CollectAdapter adapter;
    /**
     * Every row loaded since the last refresh, in arrival order; the adapter is given this whole
     * list each time.
     */
    private List<CollectEntity> items = new ArrayList<>();
    /**
     * Holds an AppStorage mode constant; it stays -1 until the first user action, so the initial
     * load counts as neither refresh, load-more nor retry.
     */
    private int loadMode = -1;
    /**
     * 1-based page number; onLoadMore increments it before fetching and onRefresh resets it to 1.
     */
    private int page = 1;

    private void loadCollect() {
        ((CollectPresenter) presenter).fetchCollect(TokenManager.getInstance().getToken(), page);
    }

    @Override
    public void onCollectLoaded(List<CollectEntity> collectEntities) {
        // The empty panel appears only when the response is empty and nothing is listed yet; an
        // empty later page with rows on screen falls through to the toast below.
        if (collectEntities.isEmpty() && adapter.getItemCount() == 0) {
            llShow.setVisibility(View.VISIBLE);
            ivLoading.setVisibility(View.GONE);
            ivShow.setVisibility(View.VISIBLE);
            ivShow.setBackgroundResource(R.mipmap.bg_empty_collect);
            tvShow.setText("亲,还没有任何收藏哦");
            return;
        }
        llShow.setVisibility(View.GONE);
        if (!collectEntities.isEmpty()) {
            items.addAll(collectEntities);
            // Example: a first page of 10 rows makes items 10 long, and a second page of 10 is
            // appended so setData receives all 20.
            adapter.setData(items);
        } else {
            ToastUtil.show(this, loadMode == AppStorage.modeLoadMore ? "暂无更多数据了" : "暂无数据");
            // After an empty page, no more load-more requests are made until onRefresh enables
            // them again.
            rlvCollect.setLoadingMoreEnabled(false);
        }
    }

    @Override
    public void showLoading(String msg) {
        // Only a retry from the placeholder shows the loading panel; refresh and load-more use the
        // list's own spinners.
        if (loadMode == AppStorage.modeRetry) {
            ImageLoader.load(this, R.mipmap.ic_loading, ivLoading);
            llShow.setVisibility(View.VISIBLE);
            ivShow.setVisibility(View.GONE);
            ivLoading.setVisibility(View.VISIBLE);
            tvShow.setText(msg);
        }
    }

    @Override
    public void onLoadMore() {
        page++;
        loadMode = AppStorage.modeLoadMore;
        loadCollect();
    }

    @Override
    public void onRefreshError(String msg) {
        rlvCollect.refreshComplete();
        // When rows are already listed, an error leaves them visible and only stops the refresh
        // spinner.
        if (adapter.getItemCount() == 0) {
            llShow.setVisibility(View.VISIBLE);
            ivLoading.setVisibility(View.GONE);
            ivShow.setVisibility(View.VISIBLE);
            ivShow.setBackgroundResource(R.mipmap.bg_bad_network);
            tvShow.setText(msg);
        }
    }

    @Override
    public void goLogin() {
        ActivityNavigator.startActivity(this, LoginActivity.class);
    }

    @Override
    public void onRefresh() {
        rlvCollect.setLoadingMoreEnabled(true);
        // Both the local list and the adapter are emptied so the page-1 result replaces the old
        // rows instead of joining them.
        items.clear();
        adapter.clear();
        page = 1;
        loadMode = AppStorage.modeRefresh;
        loadCollect();
    }

    @Override
    protected void initView() {
        tvTitle.setText("商品收藏");
        rlvCollect.setLayoutManager(new LinearLayoutManager(this));
        rlvCollect.setLoadingMoreEnabled(true);
        rlvCollect.setAdapter(adapter = new CollectAdapter(this));
        rlvCollect.setLoadingListener(this);
        rlvCollect.addItemDecoration(new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL, ResourceUtils.getDrawable(this, R.drawable.divider_mine_record)));
        rlvCollect.setLoadingMoreProgressStyle(6);
        rlvCollect.setRefreshProgressStyle(5);
        adapter.setOnItemClickListener((v, position) -> {
            Bundle bundle = new Bundle();
            // The tapped row's product id is passed to the detail screen under the key id.
            bundle.putString("id", adapter.getItem(position).getProductId());
            ActivityNavigator.startActivity(this, GoodDetailsActivity.class, bundle);
        });
    }

    @Override
    protected void initPresenter() {
        presenter = new CollectPresenter(this);
        // The first page is requested as soon as the presenter exists, while loadMode is still -1.
        loadCollect();
    }

    @Override
    public void hideLoading() {
        // Every mode other than load-more, including the initial -1 and retry, ends with
        // refreshComplete.
        if (loadMode == AppStorage.modeLoadMore) {
            rlvCollect.loadMoreComplete();
        } else {
            rlvCollect.refreshComplete();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
    }

    @OnClick({R.id.iv_back, R.id.iv_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_show:
                loadMode = AppStorage.modeRetry;
                loadCollect();
                break;
        }
    }
}
