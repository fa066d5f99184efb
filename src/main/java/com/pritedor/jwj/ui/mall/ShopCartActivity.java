/*
 * Shows the cart for the current token as a pull-to-refresh, paged list, and turns checked rows
 * into either a delete request or an order. Every load goes through loadCartData with the current
 * page. The answers come back through showCart, showMessage, showLoadingView and onCartUpdated,
 * which read requestType to choose between the list's refresh or load-more indicators and the
 * llShow panel. Check changes arrive as EventBus events that recompute the total from the
 * adapter's rows. tv_oprate reads the same checked rows and, depending on editMode, deletes them
 * after confirmation or opens MakeOrderActivity.
 */
package com.pritedor.jwj.ui.mall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.lib.image.ImageLoader;
import com.base.lib.util.ActivityNavigator;
import com.base.lib.util.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pritedor.jwj.App;
import com.pritedor.jwj.R;
import com.pritedor.jwj.shop.ShopCartContract;
import com.pritedor.jwj.data.AppStorage;
import com.pritedor.jwj.data.entity.OrderGoodsEntity;
import com.pritedor.jwj.data.entity.ShopCartEntity;
import com.pritedor.jwj.data.info.CartSingleCheckEvent;
import com.pritedor.jwj.data.info.CartCheckEvent;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.payment.presenter.ShopCartPresenter;
import com.pritedor.jwj.ui.base.BaseActivity;
import com.pritedor.jwj.ui.base.LoginActivity;
import com.pritedor.jwj.ui.mall.adapter.ShopCartAdapter;
import com.pritedor.jwj.ui.widget.CustomAlertDialog;
import com.pritedor.jwj.ui.widget.LoadingDialog;
import com.pritedor.jwj.util.MoneyFormat;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shopping cart screen. Adapter position 0 holds a placeholder entry, so loops over real cart rows
 * start at 1 and clicks on position 0 are ignored. requestType records which request is running:
 * modeRefresh for pull-to-refresh, modeLoadMore for load-more, modeRetry for a retry tapped on
 * ivShow.
 */
public class ShopCartActivity extends BaseActivity implements XRecyclerView.LoadingListener, ShopCartContract.View {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_setting)
    TextView tvSetting;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @Bind(R.id.tv_oprate)
    TextView tvOprate;
    @Bind(R.id.xlv_cart)
    XRecyclerView xlvCart;
    @Bind(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @Bind(R.id.iv_show)
    ImageView ivShow;
    @Bind(R.id.iv_loading)
    ImageView ivLoading;
    @Bind(R.id.tv_show)
    TextView tvShow;
    @Bind(R.id.ll_show)
    LinearLayout llShow;
    /**
     * Stays -1 until a refresh, load-more or retry sets it. onCartUpdated treats any value other
     * than modeLoadMore like a refresh.
     */
    private int requestType = -1;
    private int page = 1;
    private boolean editMode = false;
    /**
     * Holds all rows received since the last refresh, in arrival order. Each non-empty page is
     * appended and the whole list is handed to the adapter again.
     */
    private List<ShopCartEntity> cartList=new ArrayList<>();
    private ShopCartAdapter cartAdapter;
    /**
     * Set when a load-more returns an empty page. onCartUpdated passes it to setNoMore so the list
     * stops asking for more.
     */
    private boolean noMore;
    private CustomAlertDialog dialog;

    @Override
    public void showProgress(String message) {
        LoadingDialog.show(this, message);
    }

    /**
     * Only a retry swaps the panel to the loading image. Refresh and load-more rely on the list's
     * own indicators, so in other modes this method does nothing.
     */
    @Override
    public void showLoadingView(String message) {
        if (requestType == AppStorage.modeRetry){
            ImageLoader.display(this,R.mipmap.ic_loading,ivLoading);
            llShow.setVisibility(View.VISIBLE);
            ivShow.setVisibility(View.GONE);
            ivLoading.setVisibility(View.VISIBLE);
            tvShow.setText(message);
        }
    }


    /**
     * The empty-cart panel appears only when the response is empty and the adapter holds nothing,
     * for example the first page after a refresh cleared it. An empty page while rows are shown
     * just hides the panel, and on a load-more it also marks the end of the list.
     */
    @Override
    public void showCart(List<ShopCartEntity> list) {
        if (list.isEmpty() && cartAdapter.getItemCount()==0){
            llShow.setVisibility(View.VISIBLE);
            ivLoading.setVisibility(View.GONE);
            ivShow.setVisibility(View.VISIBLE);
            ivShow.setBackgroundResource(R.mipmap.bg_empty_cart);
            tvShow.setText("亲,购物车空空的,赶紧去逛逛吧");

            return;
        }
        llShow.setVisibility(View.GONE);
        if (!list.isEmpty()) {
            // setData gets the full accumulated list, so for page 2 the adapter receives the rows
            // of pages 1 and 2, and then a new placeholder is put at position 0.
            cartList.addAll(list);
            cartAdapter.setData(cartList);
            // position 0 holds a placeholder entry, real items start at 1
            cartAdapter.addItem(0, new ShopCartEntity());
        }else {
            if (requestType == AppStorage.modeLoadMore) {
                noMore = true;
            }
        }
    }

    @Override
    public void onLoadMore() {
        page++;
        requestType = AppStorage.modeLoadMore;
        loadCartData();
    }

    /**
     * Always stops the refresh spinner. The bad-network panel replaces the list only when the
     * adapter is empty, so a failure on a later page keeps the loaded rows visible.
     */
    @Override
    public void showMessage(String message) {
        xlvCart.refreshComplete();
        if (cartAdapter.getItemCount() == 0) {
            llShow.setVisibility(View.VISIBLE);
            ivLoading.setVisibility(View.GONE);
            ivShow.setVisibility(View.VISIBLE);
            ivShow.setBackgroundResource(R.mipmap.bg_bad_network);
            tvShow.setText(message);
        }
    }

    @Override
    public void toLogin() {
        ActivityNavigator.navigate(this, LoginActivity.class);
    }

    /**
     * Puts the list into its refreshing state and resets the total to zero, because the rows that
     * made up the total were the checked ones sent for deletion.
     */
    @Override
    public void onItemsDeleted() {
        xlvCart.setRefreshing(true);
        tvTotalAmount.setText("总计:0.00");
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dismiss();
    }

    /**
     * Ends whichever indicator is running. A load-more completes and applies noMore, while
     * refresh, retry or the first load only end the refresh animation.
     */
    @Override
    public void onCartUpdated() {
        if (requestType == AppStorage.modeLoadMore) {
            xlvCart.loadMoreComplete();
            xlvCart.setNoMore(noMore);
        } else {
            xlvCart.refreshComplete();
        }
    }

    /**
     * Clears the view's no-more state, the accumulated rows, the adapter and the page before
     * loading page 1. The adapter must be cleared so that showCart's empty check sees zero items.
     */
    @Override
    public void onRefresh() {
        xlvCart.setNoMore(false);
        cartList.clear();
        cartAdapter.clear();
        page = 1;
        requestType = AppStorage.modeRefresh;
        loadCartData();
    }

    /**
     * cartAdapter is created here and is used by showCart, showMessage, the event handlers and the
     * click handler, so this must run before any cart response or check event arrives.
     */
    @Override
    protected void initView() {
        tvTitle.setText("购物车");
        tvSetting.setVisibility(View.VISIBLE);
        tvSetting.setText("编辑");
        xlvCart.setLayoutManager(new LinearLayoutManager(this));
        xlvCart.setAdapter(cartAdapter = new ShopCartAdapter(this));
        xlvCart.setLoadingMoreEnabled(true);
        xlvCart.setLoadingListener(this);
        xlvCart.setLoadingMoreProgressStyle(6);
        xlvCart.setRefreshProgressStyle(5);
        // Position 0 is the placeholder, so only real rows open GoodDetailsActivity, passing the
        // row's product id under the key id.
        cartAdapter.setOnItemClickListener((itemView, position) -> {
            if(position!=0) {
                Bundle bundle = new Bundle();
                bundle.putString("id",cartAdapter.getItem(position).getProductId());
                ActivityNavigator.navigate(this, GoodDetailsActivity.class,bundle);
            }
        });
    }

    /**
     * Every load path shares this method. The caller sets page and requestType first, because the
     * response handlers read them.
     */
    private void loadCartData() {
        ((ShopCartPresenter) presenter)
                .loadCart(TokenManager.getInstance().getToken(), page);
    }

    @Override
    protected void initPresenter() {
        presenter = new ShopCartPresenter(this);
        loadCartData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_cart);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it can update views directly. It sums price times quantity over
     * every checked adapter item (for example 12.5 x 2 plus 3.0 x 1 gives 28.0), formats the sum
     * with MoneyFormat and redraws the rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectEvent(CartCheckEvent info) {
        double money = 0;
        for (ShopCartEntity entity : cartAdapter.getItems()) {
            if (entity.isChecked()) {
                money += entity.getNewPrice()*entity.getBuyNum();
            }
        }
        tvTotalAmount.setText("总计:"+MoneyFormat.format(money));
        cartAdapter.notifyDataSetChanged();
    }
    /**
     * Leaves only the row at info.position checked and computes the total from that row alone. For
     * example, position 2 with price 8.0 and quantity 3 shows 24.0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleSelectEvent(CartSingleCheckEvent info) {
        double money = 0;
        // info.position is the adapter position to leave as the only checked row. With -1 the loops
        // are skipped, so the total shows 0 and the existing checks are left unchanged.
        if (info.position!=-1) {
            for (int i = 0; i < cartAdapter.getItemCount(); i++) {
                if (i == info.position) {
                    cartAdapter.getItem(i).setChecked(true);
                } else {
                    cartAdapter.getItem(i).setChecked(false);
                }
            }
            for (ShopCartEntity entity : cartAdapter.getItems()) {
                if (entity.isChecked()) {
                    money += entity.getNewPrice()*entity.getBuyNum();
                }
            }
        }
        tvTotalAmount.setText("总计:"+MoneyFormat.format(money));
        cartAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.tv_setting, R.id.cb_check_all, R.id.tv_oprate,R.id.iv_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_setting:
                // The toggle only swaps the labels of the two buttons; the rows and their checks
                // stay as they are.
                editMode = !editMode;
                if (editMode) {
                    tvSetting.setText("完成");
                    tvOprate.setText("删除");
                } else {
                    tvSetting.setText("编辑");
                    tvOprate.setText("去结算");
                }
                break;
            case R.id.cb_check_all:
                break;
            case R.id.tv_oprate:
                ArrayList<OrderGoodsEntity> mList=new ArrayList<>();
                ArrayList<String> shopCarIds=new ArrayList<>();
                // Starts at 1 to skip the placeholder. mList and shopCarIds grow together, so with
                // four items and rows 1 and 3 checked, both end with two entries.
                for (int i = 1; i < cartAdapter.getItemCount(); i++) {
                    if (cartAdapter.getItem(i).isChecked()){
                        OrderGoodsEntity orderGoodsEntity=new OrderGoodsEntity();
                        orderGoodsEntity.setCartsData(cartAdapter.getItem(i));
                        mList.add(orderGoodsEntity);
                        shopCarIds.add(cartAdapter.getItem(i).getShopcarId());
                    }
                }
                if (editMode) {
                    if (!shopCarIds.isEmpty()) {
                        if (dialog == null) {
                            dialog = new CustomAlertDialog(this, R.style.showDialog);
                        }
                        dialog.showDialog();
                        dialog.setMessage("确定删除该商品");
                        // The lambda captures this click's shopCarIds, so confirming deletes the
                        // rows that were checked when the button was pressed.
                        dialog.setOnConfirmListener(() -> {
                            ((ShopCartPresenter) presenter).deleteCartItems(TokenManager.getInstance().getToken(), shopCarIds);
                        });
                    } else {
                        ToastUtil.show(this, "请选择商品");
                    }
                } else {
                    if (!mList.isEmpty()) {
                        // Any checked item with shelves status 0 stops checkout with a toast
                        // before the order screen opens.
                        for (ShopCartEntity shopCartEntity : cartAdapter.getItems()) {
                            if (shopCartEntity.isChecked() && shopCartEntity.getShelvesStatus() == 0) {
                                ToastUtil.show(App.getAppContext(),"支付的商品已下架");
                                return;
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        bundle.putInt("type", 1);
                        bundle.putParcelableArrayList("mList",mList);
                        ActivityNavigator.navigate(this, MakeOrderActivity.class, bundle);
                    }else {
                        ToastUtil.show(this, "请选择商品");
                    }
                }
                break;
            case R.id.iv_show:
                // Marks the request as a retry so showLoadingView shows the loading image while the
                // cart reloads. page is not reset here.
                requestType = AppStorage.modeRetry;
                loadCartData();
                break;
        }
    }
}
