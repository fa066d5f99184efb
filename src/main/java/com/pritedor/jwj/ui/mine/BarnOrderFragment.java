/*
 * Shows one tab's storage orders as a paged list with pull-to-refresh, load more, an empty or
 * error panel and order cancelling. The tab index from newInstance picks the status sent with
 * every BarnOrderPresenter request. page and requestMode record what the pending request is, and
 * the presenter's callbacks read requestMode to decide how to update the footer, the panel and the
 * page number. Results are appended to orderList, which is handed whole to the adapter, so both
 * are cleared together before a fresh page 1 load.
 */
package com.pritedor.jwj.ui.mine;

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
import com.base.lib.util.ResourceUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pritedor.jwj.R;
import com.pritedor.jwj.contract.BarnOrderContract;
import com.pritedor.jwj.data.AppStorage;
import com.pritedor.jwj.data.entity.BarnOrderEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.presenter.BarnOrderPresenter;
import com.pritedor.jwj.ui.base.LazyLoadFragment;
import com.pritedor.jwj.ui.base.LoginActivity;
import com.pritedor.jwj.ui.mine.adapter.BarnOrderAdapter;
import com.pritedor.jwj.ui.widget.CustomAlertDialog;
import com.pritedor.jwj.ui.widget.DividerItemDecoration;
import com.pritedor.jwj.ui.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class BarnOrderFragment extends LazyLoadFragment implements
        XRecyclerView.LoadingListener, BarnOrderContract.BarnOrderView, BarnOrderAdapter.OnCancelOrderListener {

    @Bind(R.id.rlv_mine_order)
    XRecyclerView rlvMineOrder;
    @Bind(R.id.iv_show)
    ImageView ivShow;
    @Bind(R.id.iv_loading)
    ImageView ivLoading;
    @Bind(R.id.tv_show)
    TextView tvShow;
    @Bind(R.id.ll_show)
    LinearLayout llShow;

    private int orderType;

    private BarnOrderAdapter adapter;
    private CustomAlertDialog cancelDialog;

    /**
     * Set per request to an AppStorage value: modeRefresh on pull-to-refresh, modeLoadMore on load more,
     * modeRetry on retry. It stays -1 for the first lazy load.
     */
    private int requestMode = -1;
    /**
     * Next page to request, starting at 1. It is raised before a load more and lowered again if
     * that load fails.
     */
    private int page = 1;

    /**
     * Set when a load more returns nothing. onLoadFinished copies it to the list footer, and
     * onRefresh clears it.
     */
    private boolean noMore;
    private int orderStatus;

    private List<BarnOrderEntity> orderList = new ArrayList<>();

    @Override
    public void showProgress(String s) {
        LoadingDialog.show(getActivity(), s);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dismiss();
    }

    /**
     * The error panel replaces the list only when nothing is shown; with items on screen, the
     * message is not displayed here.
     */
    @Override
    public void showMessage(String s) {
        rlvMineOrder.refreshComplete();
        // A failed load more takes its page back, so the next one asks for it again.
        if (requestMode == AppStorage.modeLoadMore) {
            page--;
        }
        if (adapter.getItemCount() == 0) {
            llShow.setVisibility(View.VISIBLE);
            ivLoading.setVisibility(View.GONE);
            ivShow.setVisibility(View.VISIBLE);
            ivShow.setBackgroundResource(R.mipmap.bg_bad_network);
            tvShow.setText(s);
        }
    }

    /**
     * Only a retry from the status image shows the loading animation in the panel; refresh and
     * load more keep their own list indicators.
     */
    @Override
    public void showLoadingView(String s) {
        if (requestMode == AppStorage.modeRetry) {
            ImageLoader.load(getContext(), R.mipmap.ic_loading, ivLoading);
            llShow.setVisibility(View.VISIBLE);
            ivShow.setVisibility(View.GONE);
            ivLoading.setVisibility(View.VISIBLE);
            tvShow.setText(s);
        }
    }

    @Override
    public void toLogin() {
        ActivityNavigator.start(getContext(), LoginActivity.class);
    }

    /**
     * Setting the list refreshing triggers onRefresh, which reloads from page 1 after a cancel.
     */
    @Override
    public void onOrderCancelled() {
        rlvMineOrder.setRefreshing(true);
    }

    @Override
    public void onLoadFinished() {
        if (requestMode == AppStorage.modeLoadMore) {
            rlvMineOrder.loadMoreComplete();
            rlvMineOrder.setNoMore(noMore);
        } else {
            rlvMineOrder.refreshComplete();
        }
    }

    /**
     * An empty answer with an empty list shows the no-orders panel. A non-empty answer hides the
     * panel and appends to orderList. An empty answer while items are shown only hides the panel,
     * and during load more it also sets noMore; for example, page 3 returning nothing ends paging.
     */
    @Override
    public void showBarnOrders(List<BarnOrderEntity> barnOrderEntities) {
        if (barnOrderEntities.isEmpty() && adapter.getItemCount() == 0) {
            llShow.setVisibility(View.VISIBLE);
            ivLoading.setVisibility(View.GONE);
            ivShow.setVisibility(View.VISIBLE);
            ivShow.setBackgroundResource(R.mipmap.bg_empty_order);
            tvShow.setText("亲,还没有订单哦");
        } else {
            llShow.setVisibility(View.GONE);
            if (!barnOrderEntities.isEmpty()) {
                orderList.addAll(barnOrderEntities);
                adapter.setData(orderList);
            } else if (requestMode == AppStorage.modeLoadMore) {
                noMore = true;
            }
        }
    }

    /**
     * The tab index travels in the arguments and is read back in onCreate.
     */
    public static final BarnOrderFragment newInstance(int type) {
        BarnOrderFragment fragment = new BarnOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderType = getArguments().getInt("type");
    }

    /**
     * The presenter is created along with the view, so it exists before any lazy load or list
     * callback uses it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateContentView(R.layout.fragment_mine_order, inflater, container, savedInstanceState);
        presenter = new BarnOrderPresenter(this);
        return contentView;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    /**
     * Builds the list and fixes orderStatus once. For example, tab 3 falls to the else branch, so
     * every request from that tab sends 7.
     */
    @Override
    protected void initView(View contentView) {
        rlvMineOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvMineOrder.setLoadingMoreEnabled(true);
        adapter = new BarnOrderAdapter(getContext());
        rlvMineOrder.setAdapter(adapter);
        adapter.setCancelListener(this);
        rlvMineOrder.setLoadingListener(this);
        rlvMineOrder.setLoadingMoreProgressStyle(6);
        rlvMineOrder.setRefreshProgressStyle(5);
        rlvMineOrder.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL,
                ResourceUtils.getDrawable(getContext(), R.drawable.divider_mine_order)));
        // map the tab position to the order status sent to the server
        if (orderType == 0) {
            orderStatus = 22;
        } else if (orderType == 1) {
            orderStatus = 0;
        } else if (orderType == 2) {
            orderStatus = 2;
        } else {
            orderStatus = 7;
        }
        // The details screen receives the order id and sale type under the keys id and type.
        adapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", adapter.getItem(position).getOrderId());
            bundle.putInt("type", adapter.getItem(position).getSaleType());
            ActivityNavigator.start(getContext(), OrderDetailsActivity.class, bundle);
        });
    }

    /**
     * The dialog is created once and reused. Its confirm listener is replaced on each call so it
     * cancels the latest order, and the type is sent as a string.
     */
    @Override
    public void cancelOrder(String orderId, int type) {
        if (cancelDialog == null) {
            cancelDialog = new CustomAlertDialog(getContext(), R.style.showDialog);
        }
        cancelDialog.show();
        cancelDialog.setMessage("确定取消该订单");
        cancelDialog.setOnConfirmListener(() -> ((BarnOrderPresenter) presenter).cancelOrder(TokenManager.getToken().getToken(), orderId, "" + type));
    }

    /**
     * Loads only when the view is ready and the list is still empty, so switching back to a tab
     * that already shows orders does not fetch again.
     */
    @Override
    protected void loadData() {
        if (adapter != null && adapter.getItemCount() <= 0 && rlvMineOrder != null) {
            refreshData();
        }
    }

    /**
     * Resets paging to page 1 and empties both lists but leaves requestMode and noMore unchanged,
     * so the callbacks handle the request according to the last mode set.
     */
    private void refreshData() {
        rlvMineOrder.setLoadingMoreEnabled(true);
        orderList.clear();
        adapter.clear();
        page = 1;
        ((BarnOrderPresenter) presenter).loadBarnOrders(TokenManager.getToken().getToken(), page, "" + orderStatus);
    }


    @Override
    public void onRefresh() {
        // Clears the no-more footer and flag so paging can run again after a refresh.
        rlvMineOrder.setNoMore(false);
        noMore = false;
        orderList.clear();
        adapter.clear();
        page = 1;
        requestMode = AppStorage.modeRefresh;
        ((BarnOrderPresenter) presenter).loadBarnOrders(TokenManager.getToken().getToken(), page, "" + orderStatus);
    }

    /**
     * page is raised before the request. For example, with page 2 loaded this asks for page 3, and
     * showMessage drops it back to 2 if the load fails.
     */
    @Override
    public void onLoadMore() {
        page++;
        requestMode = AppStorage.modeLoadMore;
        ((BarnOrderPresenter) presenter).loadBarnOrders(TokenManager.getToken().getToken(), page, "" + orderStatus);
    }

    /**
     * Retry from the panel's image marks the request as a retry so that showLoadingView shows the
     * loading animation, then reloads from page 1.
     */
    @OnClick(R.id.iv_show)
    public void onViewClicked() {
        requestMode = AppStorage.modeRetry;
        refreshData();
    }
}
