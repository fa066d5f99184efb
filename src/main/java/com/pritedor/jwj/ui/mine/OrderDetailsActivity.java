/*
 * Shows one order's details. initView reads the order id and integer type from the launching
 * intent, and initPresenter creates an OrderPresenter that loads the details with the stored token
 * and answers through the contract callbacks. showOrderDetails fills the product, price, address
 * and status views and switches the layout on the order type: 0 hides the address, and 2 adds the
 * presale rows. showMessage raises an overlay whose icon retries the load, and the service text
 * opens a dial dialog. The load relies on initView having set orderId and orderType before
 * initPresenter runs.
 */
package com.pritedor.jwj.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.lib.image.ImageLoader;
import com.base.lib.util.ActivityNavigator;
import com.base.lib.util.DateFormatter;
import com.pritedor.jwj.R;
import com.pritedor.jwj.contract.MineOrderContract;
import com.pritedor.jwj.presenter.OrderPresenter;
import com.pritedor.jwj.util.MoneyFormat;
import com.pritedor.jwj.data.entity.AddressEntity;
import com.pritedor.jwj.data.entity.MineOrderEntity;
import com.pritedor.jwj.data.entity.OrderDetailsEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.ui.base.BaseActivity;
import com.pritedor.jwj.ui.base.LoginActivity;
import com.pritedor.jwj.ui.widget.CustomAlertDialog;
import com.pritedor.jwj.ui.widget.LoadingDialog;

import java.util.List;

/**
 * 订单详情页
 */
public class OrderDetailsActivity extends BaseActivity implements MineOrderContract.View {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_show)
    ImageView ivShow;
    @Bind(R.id.tv_show)
    TextView tvShow;
    @Bind(R.id.rl_show)
    RelativeLayout rlShow;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.iv_wine)
    ImageView ivWine;
    @Bind(R.id.tv_wine_name)
    TextView tvWineName;
    @Bind(R.id.tv_spec)
    TextView tvSpec;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_buy_num)
    TextView tvBuyNum;
    @Bind(R.id.tv_score_type)
    TextView tvScoreType;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.tv_express)
    TextView tvExpress;
    @Bind(R.id.tv_order_type)
    TextView tvOrderType;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.tv_order_no)
    TextView tvOrderNo;
    @Bind(R.id.tv_service)
    TextView tvService;
    @Bind(R.id.rl_address)
    RelativeLayout rlAddress;
    @Bind(R.id.v_divider)
    View vDivider;
    @Bind(R.id.tv_sell_time)
    TextView tvSellTime;
    @Bind(R.id.tv_order_status)
    TextView tvOrderStatus;
    @Bind(R.id.tv_deposit)
    TextView tvDeposit;
    @Bind(R.id.ll_deposit)
    LinearLayout llDeposit;
    @Bind(R.id.tv_tail_price)
    TextView tvTailPrice;
    @Bind(R.id.ll_tail)
    LinearLayout llTail;

    private String orderId; // 订单ID
    /**
     * Sent to the presenter as a decimal string and also used to pick the layout. It stays 0 when
     * the intent has no extras or no type key.
     */
    private int orderType; // 订单类型
    /**
     * Created on first use in callCustomerService and reused on every later call.
     */
    private CustomAlertDialog customerServiceDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
    }

    @Override
    protected void initView() {
        // Without extras, orderId stays null and orderType stays 0. getInt also returns 0 when
        // only the type key is missing, so such an order gets the no-address layout.
        if (getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getString("id");
            orderType = getIntent().getExtras().getInt("type");
        }
        tvTitle.setText("订单详情");
    }

    /**
     * Builds the presenter and starts the first load. The token comes from TokenManager and the
     * type is sent as text, so type 2 is sent as "2".
     */
    @Override
    protected void initPresenter() {
        // 加载订单详情
        presenter = new OrderPresenter(this);
        ((OrderPresenter) presenter).loadOrderDetails(TokenManager.getToken().getToken(), orderId, orderType + "");
    }

    @Override
    public void showProgress(String message) {
        LoadingDialog.show(this, message);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dismiss();
    }

    /**
     * Reports a failure by showing the overlay with the bad-network background and the message.
     * The overlay stays up until a tap on its icon or a later successful load hides it.
     */
    @Override
    public void showMessage(String message) {
        ivShow.setBackgroundResource(R.mipmap.bg_bad_network);
        tvShow.setText(message);
        rlShow.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNotice(String message) {

    }

    /**
     * 拨打客服电话
     */
    private void callCustomerService() {
        // The dialog is built only once; later calls reuse it and replace its confirm listener.
        if (customerServiceDialog == null) {
            customerServiceDialog = new CustomAlertDialog(OrderDetailsActivity.this, R.style.showDialog);
        }
        customerServiceDialog.showDialog();
        customerServiceDialog.setMessage("联系客服4001234567");
        customerServiceDialog.setOnConfirmListener(() -> {
            // ACTION_DIAL opens the dialer with the number filled in and leaves the user to place
            // the call, so no call permission is needed here.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:4001234567");
            intent.setData(data);
            startActivity(intent);
        });
    }

    /**
     * Opens the login screen when the presenter asks for a fresh login; this activity is not
     * finished here.
     */
    @Override
    public void toLogin() {
        ActivityNavigator.start(this, LoginActivity.class);
    }

    /**
     * The list and change callbacks of the shared contract have no work to do on this screen.
     */
    @Override
    public void onOrderChanged() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void showOrders(List<MineOrderEntity> data) {

    }

    /**
     * 显示订单详情数据
     */
    @Override
    public void showOrderDetails(OrderDetailsEntity data) {
        // Hides any earlier error overlay, so a successful retry replaces it.
        rlShow.setVisibility(View.GONE);
        ImageLoader.load(this, data.getThumbImg(), ivWine, R.drawable.bg_default_pic);
        tvWineName.setText(data.getProductName());
        // The quantity appears twice: a quantity of 3 gives "x3" here and "3瓶" in the summary row.
        tvNum.setText("x" + data.getBuyQuantity());
        tvSpec.setText("容量:" + data.getCapacity());
        tvBuyNum.setText(data.getBuyQuantity() + "瓶");
        tvOrderNo.setText("订单编号: " + data.getOrderNumber());
        tvScore.setText(data.getOrderScore() + "");
        tvAmount.setText("￥" + MoneyFormat.format(Double.valueOf(data.getOrderAmount())));
        // A zero or positive score takes the granted-points label and a negative one the
        // consumed-points label, so a score of -50 shows as "-50" under the consumed label.
        if (data.getOrderScore() >= 0) {
            tvScoreType.setText("赠送积分");
        } else {
            tvScoreType.setText("消耗积分");
        }
        // Type 0 has no delivery: the address block and its divider are hidden and the shipping
        // fee shows as zero. Every other type reads the address data and the logistics price.
        if (orderType == 0) {
            vDivider.setVisibility(View.GONE);
            rlAddress.setVisibility(View.GONE);
            tvExpress.setText("￥0.00");
        } else {
            tvExpress.setText("￥" + MoneyFormat.format(Double.valueOf(data.getLogisticsPrice())));
            AddressEntity addressData = data.getAddressData();
            // Address parts are joined with commas in province, city, district, detail order.
            tvAddress.setText(addressData.getProvinceName() + "," + addressData.getCityName() + "," + addressData.getDistrictName() + "," + addressData.getDetailAddress());
            tvMobile.setText(addressData.getMobile());
            tvName.setText(addressData.getName());
        }
        // 预售
        if (orderType == 2) {
            // For presale orders the time, tail and deposit rows are made visible; this method
            // never hides them for any other type.
            tvSellTime.setVisibility(View.VISIBLE);
            llTail.setVisibility(View.VISIBLE);
            llDeposit.setVisibility(View.VISIBLE);
            tvOrderType.setText("预售总价");
            tvTailPrice.setText("￥" + MoneyFormat.format(Double.valueOf(data.getTailAmount())));
            tvDeposit.setText("￥" + MoneyFormat.format(Double.valueOf(data.getEarnest())));
            // Stage 0 shows when the deposit period ends and when the tail period starts, and any
            // other stage shows only when the tail period ends. Each time value is turned into
            // text before it is formatted.
            if (data.getPresaleStage() == 0) {
                tvSellTime.setText("预付定金将于" + DateFormatter.format(data.getPresellEndTime() + "")
                        + "结束\n预付尾款将于" + DateFormatter.format(data.getPresellTailStartTime() + "") + "开始");
            } else {
                tvSellTime.setText("预付尾款将于" + DateFormatter.format(data.getPresellTailEndTime() + "") + "结束");
            }
        }
        // 待付款
        if (data.getOrderStatus() == 0) {
            // Only status codes 0, 2, 6 and 7 set a label and a color; any other status leaves the
            // view as the layout defined it.
            tvOrderStatus.setText("待付款");
            tvOrderStatus.setBackgroundColor(Color.parseColor("#a7a7a7"));
        } else if (data.getOrderStatus() == 2) { // 待发货
            tvOrderStatus.setText("待发货");
            tvOrderStatus.setBackgroundColor(Color.parseColor("#26a87c"));
        } else if (data.getOrderStatus() == 6) { // 待收货
            tvOrderStatus.setText("待收货");
            tvOrderStatus.setBackgroundColor(Color.parseColor("#f38f0f"));
        } else if (data.getOrderStatus() == 7) { // 已完成
            tvOrderStatus.setText("已完成订单");
            tvOrderStatus.setBackgroundColor(Color.parseColor("#e24b30"));
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_show, R.id.tv_service})
    public void onViewClicked(View view) {
        // Tells apart the three views wired in the binder by id; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_service: // 联系客服
                callCustomerService();
                break;
            case R.id.iv_show:
                // Retries the load: hides the overlay and repeats the initial request with the
                // same token, id and type.
                rlShow.setVisibility(View.GONE);
                ((OrderPresenter) presenter).loadOrderDetails(TokenManager.getToken().getToken(), orderId, orderType + "");
                break;
        }
    }
}
