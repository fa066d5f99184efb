/*
 * Lists the user's orders for one status tab in a pull-to-refresh, load-more list and drives the
 * cancel, confirm-receipt, delete and reminder actions on them. Each load goes through
 * OrderPresenter, and the results come back through the view callbacks here: showOrders with a
 * page, showMessage on failure, showLoadingMessage and onLoadFinished. The loadMode field is set
 * before a request and tells those callbacks whether to finish a refresh or a load-more and
 * whether to show the loading image. Fetched pages pile up in orders, and the whole list is handed
 * to the adapter each time.
 */
package com.pritedor.jwj.ui.mine;

import android.os.Bundle;
import android.os.Handler;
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
import com.base.lib.util.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pritedor.jwj.App;
import com.pritedor.jwj.R;
import com.pritedor.jwj.contract.MineOrderContract;
import com.pritedor.jwj.data.AppStorage;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.data.entity.MineOrderEntity;
import com.pritedor.jwj.data.entity.OrderDetailsEntity;
import com.pritedor.jwj.presenter.OrderPresenter;
import com.pritedor.jwj.ui.base.LazyLoadFragment;
import com.pritedor.jwj.ui.base.LoginActivity;
import com.pritedor.jwj.ui.mine.adapter.MineOrderAdapter;
import com.pritedor.jwj.ui.widget.CustomAlertDialog;
import com.pritedor.jwj.ui.widget.DividerItemDecoration;
import com.pritedor.jwj.ui.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class MineOrderFragment extends LazyLoadFragment implements XRecyclerView.LoadingListener, MineOrderContract.View, MineOrderAdapter.OnOrderActionListener {
    /**
     * Tab index read from the arguments, which initView maps to status.
     */
    private int type;

    @Bind(R.id.iv_loading)
    ImageView ivLoading;
    @Bind(R.id.iv_show)
    ImageView ivShow;
    @Bind(R.id.rlv_mine_order)
    XRecyclerView rlvMineOrder;
    @Bind(R.id.ll_show)
    LinearLayout llShow;
    @Bind(R.id.tv_show)
    TextView tvShow;

    private MineOrderAdapter adapter;
    /**
     * Status code sent as a string with every load request, chosen from type in initView.
     */
    private int status;
    /**
     * Stays -1 until a refresh, load-more or retry sets it. Compared with AppStorage.modeRefresh,
     * modeLoadMore and modeRetry to decide how a result finishes the list.
     */
    private int loadMode = -1;
    /**
     * Last page requested, starting at 1; load-more raises it and a failed load-more lowers it
     * back.
     */
    private int page = 1;
    /**
     * Set once a load-more returns an empty page. onLoadFinished hands it to the footer.
     */
    private boolean noMore;
    /**
     * One dialog shared by cancel, confirm receipt and delete, created on first use and reused
     * after that.
     */
    private CustomAlertDialog alertDialog;
    /**
     * Every order fetched since the last reset, in page order; refresh and loadOrders clear it and
     * showOrders appends to it.
     */
    private List<MineOrderEntity> orders = new ArrayList<>();

    /**
     * Stores type in the arguments bundle, which onCreate reads unconditionally, so the fragment
     * needs to be made through this method.
     */
    public static final MineOrderFragment newInstance(int type) {
        MineOrderFragment fragment = new MineOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateContentView(R.layout.fragment_mine_order, inflater, container, savedInstanceState);
        presenter = new OrderPresenter(this);
        return contentView;
    }

    /**
     * Fresh first-page load used by the lazy first load and by the retry tap. It re-enables
     * load-more, empties both the list and the adapter and resets page to 1 before asking. It
     * leaves loadMode as it was, so the callbacks follow whichever mode was set last, such as -1
     * on the first load or modeRetry from a retry.
     */
    private void loadOrders() {
        rlvMineOrder.setLoadingMoreEnabled(true);
        orders.clear();
        adapter.clear();
        page = 1;
        ((OrderPresenter) presenter).loadOrders(TokenManager.getToken().getToken(), page, status + "");
    }

    @Override
    protected void initView(View rootView) {
        rlvMineOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvMineOrder.setLoadingMoreEnabled(true);
        adapter = new MineOrderAdapter(getContext());
        adapter.setListener(this);
        rlvMineOrder.setAdapter(adapter);
        rlvMineOrder.setLoadingListener(this);
        rlvMineOrder.setLoadingMoreProgressStyle(6);
        rlvMineOrder.setRefreshProgressStyle(5);
        rlvMineOrder.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, ResourceUtils.getDrawable(getContext(), R.drawable.divider_mine_order)));
        // Map the tab type to the order status sent to the server
        switch (type) {
            case 0:
                status = 22;
                break;
            case 1:
                status = 0;
                break;
            case 2:
                status = 2;
                break;
            case 3:
                status = 6;
                break;
            // Any type outside 0 to 3, including negatives, gets this default.
            default:
                status = 7;
                break;
        }
        // Opens the details of the tapped row, passing its orderId as "id" and its saleType as
        // "type".
        adapter.setOnItemClickListener((v, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", adapter.getItem(position).getOrderId());
            bundle.putInt("type", adapter.getItem(position).getSaleType());
            ActivityNavigator.start(getContext(), OrderDetailsActivity.class, bundle);
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Loads only when the adapter exists, is still empty and the list is bound, so a tab that
     * already shows orders keeps them and does not refetch.
     */
    @Override
    protected void loadData() {
        if (adapter != null && adapter.getItemCount() <= 0 && rlvMineOrder != null) {
            loadOrders();
        }
    }

    @Override
    public void onRefresh() {
        // Clears the no-more footer and flag so load-more can fire again after a refresh.
        rlvMineOrder.setNoMore(false);
        noMore = false;
        orders.clear();
        adapter.clear();
        page = 1;
        loadMode = AppStorage.modeRefresh;
        ((OrderPresenter) presenter).loadOrders(TokenManager.getToken().getToken(), page, status + "");
    }

    /**
     * Asks for the next page, for example page 2 after the first; showOrders appends what comes
     * back.
     */
    @Override
    public void onLoadMore() {
        page++;
        loadMode = AppStorage.modeLoadMore;
        ((OrderPresenter) presenter).loadOrders(TokenManager.getToken().getToken(), page, status + "");
    }

    @Override
    public void showProgress(String msg) {
        LoadingDialog.show(getActivity(), msg);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dismiss();
    }

    @Override
    public void showMessage(String msg) {
        // The error placeholder appears only when nothing is listed. A failed load-more keeps the
        // orders already shown and takes its page back, so the next one asks for it again.
        rlvMineOrder.refreshComplete();
        if (loadMode == AppStorage.modeLoadMore) {
            page--;
        }
        if (adapter.getItemCount() == 0) {
            llShow.setVisibility(View.VISIBLE);
            ivLoading.setVisibility(View.GONE);
            ivShow.setVisibility(View.VISIBLE);
            ivShow.setBackgroundResource(R.mipmap.bg_bad_network);
            tvShow.setText(msg);
        }
    }

    @Override
    public void showLoadingMessage(String msg) {
        // The loading image appears only for a retry started from the error image, which sets
        // modeRetry.
        if (loadMode == AppStorage.modeRetry) {
            ImageLoader.load(getContext(), R.mipmap.ic_loading, ivLoading);
            llShow.setVisibility(View.VISIBLE);
            ivShow.setVisibility(View.GONE);
            ivLoading.setVisibility(View.VISIBLE);
            tvShow.setText(msg);
        }
    }

    @Override
    public void onLoadFinished() {
        // A load-more ends at the footer, whose no-more state comes from the noMore flag that
        // showOrders sets on an empty page. Every other mode, including -1 and modeRetry, ends the
        // pull-to-refresh header.
        if (loadMode == AppStorage.modeLoadMore) {
            rlvMineOrder.loadMoreComplete();
            rlvMineOrder.setNoMore(noMore);
        } else {
            rlvMineOrder.refreshComplete();
        }
    }

    @Override
    public void showRefreshing() {
        rlvMineOrder.setRefreshing(true);
    }

    @Override
    public void toLogin() {
        ActivityNavigator.start(getContext(), LoginActivity.class);
    }

    @Override
    public void showOrderDetails(OrderDetailsEntity entity) {

    }

    /**
     * Three cases. An empty result with nothing listed shows the empty-order placeholder. A
     * non-empty page is appended to orders and the whole list goes to the adapter, so two pages of
     * 10 give setData 20 items. An empty page during load-more only sets noMore.
     */
    @Override
    public void showOrders(List<MineOrderEntity> orders) {
        if (orders.isEmpty() && adapter.getItemCount() == 0) {
            llShow.setVisibility(View.VISIBLE);
            ivLoading.setVisibility(View.GONE);
            ivShow.setVisibility(View.VISIBLE);
            ivShow.setBackgroundResource(R.mipmap.bg_empty_order);
            tvShow.setText("亲,还没有订单哦");
        } else {
            // Hides a placeholder left from an earlier error or empty result once something is
            // listed.
            llShow.setVisibility(View.GONE);
            if (!orders.isEmpty()) {
                this.orders.addAll(orders);
                adapter.setData(this.orders);
            } else {
                if (loadMode == AppStorage.modeLoadMore) {
                    noMore = true;
                }
            }
        }
    }

    /**
     * Each call replaces the confirm listener, so confirming cancels this orderCode; saleType is
     * sent as its decimal string.
     */
    @Override
    public void onCancel(String orderCode, int saleType) {
        if (alertDialog == null) {
            alertDialog = new CustomAlertDialog(getContext(), R.style.showDialog);
        }
        alertDialog.showDialog();
        alertDialog.setContent("确定取消该订单");
        alertDialog.setOnConfirmListener(() -> ((OrderPresenter) presenter).cancelOrder(TokenManager.getToken().getToken(), orderCode, saleType + ""));
    }

    /**
     * Uses the same shared dialog as onCancel; confirming sends confirmReceipt for this order
     * only.
     */
    @Override
    public void onConfirmReceipt(String orderCode, int saleType) {
        if (alertDialog == null) {
            alertDialog = new CustomAlertDialog(getContext(), R.style.showDialog);
        }
        alertDialog.showDialog();
        alertDialog.setContent("确认收货吗");
        alertDialog.setOnConfirmListener(() -> ((OrderPresenter) presenter).confirmReceipt(TokenManager.getToken().getToken(), orderCode, saleType + ""));
    }

    /**
     * Works like onCancel; confirming sends deleteOrder for this order.
     */
    @Override
    public void onDelete(String orderCode, int saleType) {
        if (alertDialog == null) {
            alertDialog = new CustomAlertDialog(getContext(), R.style.showDialog);
        }
        alertDialog.showDialog();
        alertDialog.setContent("确定删除该订单");
        alertDialog.setOnConfirmListener(() -> ((OrderPresenter) presenter).deleteOrder(TokenManager.getToken().getToken(), orderCode, saleType + ""));
    }

    @Override
    public void onRemindShipment(String orderCode, int saleType) {
        // No request is sent: the reminder is only shown after a short delay
        LoadingDialog.show(getActivity(), "加载中...");
        // The Handler is bound to the calling thread's looper, so the dismiss and the toast run on
        // that thread after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.dismiss();
                ToastUtil.show(App.getInstance(), "提醒成功");
            }
        }, 2000);
    }

    /**
     * Tap on the error image sets modeRetry first, so showLoadingMessage swaps in the loading
     * image, and then reloads page 1.
     */
    @OnClick(R.id.iv_show)
    public void onViewClicked() {
        loadMode = AppStorage.modeRetry;
        loadOrders();
    }
}
