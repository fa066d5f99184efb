/*
 * Confirms an order for goods passed in through the intent: it lists them with an optional
 * delivery-address row and a total, then submits the order. initView reads the goods.
 * initPresenter builds the row list and, for goods whose sale type is not zero, asks the presenter
 * for the freight address. The total, remark and agreement flag arrive as PriceInfo events over
 * EventBus. The address row is replaced either by showAddress or by the AddressActivity result.
 * Submitting calls createOrder, and showOrder opens PayActivity with the created order and closes
 * this screen.
 */
package com.pritedor.jwj.ui.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.adapter.listener.ItemClickListener;
import com.base.lib.util.ActivityNavigator;
import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.R;
import com.pritedor.jwj.shop.MakeOrderContract;
import com.pritedor.jwj.data.entity.AddressEntity;
import com.pritedor.jwj.data.entity.BaseData;
import com.pritedor.jwj.data.entity.FreightAddressEntity;
import com.pritedor.jwj.data.entity.MakeOrderEntity;
import com.pritedor.jwj.data.entity.OrderGoodsEntity;
import com.pritedor.jwj.data.info.PriceInfo;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.payment.presenter.MakeOrderPresenter;
import com.pritedor.jwj.ui.base.BaseActivity;
import com.pritedor.jwj.ui.base.LoginActivity;
import com.pritedor.jwj.ui.mall.adapter.MakeOrderAdapter;
import com.pritedor.jwj.ui.mine.AddressActivity;
import com.pritedor.jwj.ui.widget.LoadingDialog;
import com.pritedor.jwj.util.MoneyFormat;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MakeOrderActivity extends BaseActivity implements ItemClickListener, MakeOrderContract.MakeOrderView {

    @Bind(R.id.rlv_order)
    RecyclerView rlvOrder;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_price_sum)
    TextView tvPriceSum;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    private MakeOrderAdapter adapter;

    /**
     * initView replaces this with the "mList" extra. Several methods read element 0, so the extra
     * must hold at least one item or get(0) throws.
     */
    private ArrayList<OrderGoodsEntity> goodsList = new ArrayList<>();

    private int orderType;
    private int payType;
    //价格
    private double totalPrice;
    private String remark;
    //协议是否勾选
    private int notAgreed = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_order);
        // Registered here and unregistered in onDestroy, so showTotalPriceEvent receives PriceInfo
        // events only between those two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        goodsList = getIntent().getParcelableArrayListExtra("mList");
        orderType = getIntent().getIntExtra("type", 0);
        payType= getIntent().getIntExtra("type",1);
        tvTitle.setText("确认订单");
        rlvOrder.setLayoutManager(new LinearLayoutManager(this));
        rlvOrder.setAdapter(adapter = new MakeOrderAdapter(this));
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initPresenter() {
        presenter = new MakeOrderPresenter(this);
        loadOrderData();
    }

    private void loadOrderData() {
        List<BaseData> list = new ArrayList<>();
        // With a nonzero sale type, row 0 is an address placeholder and the goods start at row 1;
        // with sale type 0 they start at row 0. For example, two goods of sale type 1 give the
        // rows: address, goods, goods, then a plain BaseData.
        if (goodsList.get(0).getSaleType() != 0) {
            list.add(new AddressEntity());
            ((MakeOrderPresenter)presenter).loadFreightAddress(TokenManager.getToken().getToken());
        }
        list.addAll(goodsList);
        list.add(new BaseData());
        adapter.setData(list);
    }



    /**
     * 点击收货地址项时选择地址
     */
    @Override
    public void onItemClick(View view, int position) {
        // Goods with sale type 0 have no address row, so clicks are ignored. Otherwise only row 0
        // opens address selection.
        if (goodsList.get(0).getSaleType() == 0)
            return;
        if (position == 0) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isSelectAddress", true);
            // AddressActivity.resultCode is passed as the request code, and onActivityResult
            // matches on that same value.
            ActivityNavigator.startForResult(this, AddressActivity.class, AddressActivity.resultCode, bundle);
        }
    }



    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Only the first goods row is submitted: its product id and buy count, plus remark
                // and payType. Sale type 0 sends a null address id. Other sale types read the
                // goods from row 1, because row 0 holds the address.
                if (goodsList.get(0).getSaleType() == 0) {
                    ((MakeOrderPresenter)presenter).createOrder(TokenManager.getToken().getToken(), ((OrderGoodsEntity)adapter.getItem(0)).getProductId(), null, ((OrderGoodsEntity)adapter.getItem(0)).getBuyNum()+"", remark, payType);
                } else {
                    // Row 0 counts as a usable address only when its type is 1, which showAddress
                    // and onActivityResult set. Until then submission is blocked with a prompt.
                    if (((AddressEntity)adapter.getItem(0)).getType() == 1) {
                        if (notAgreed == 0) {
                            ((MakeOrderPresenter)presenter).createOrder(TokenManager.getToken().getToken(), ((OrderGoodsEntity)adapter.getItem(1)).getProductId(), ((AddressEntity)adapter.getItem(0)).getAddressId(), ((OrderGoodsEntity)adapter.getItem(1)).getBuyNum()+"", remark, payType);
                        } else {
                            ToastUtil.show(App.getInstance(), "请先同意预售协议");
                        }
                    } else {
                        ToastUtil.show(this, "请先填写收货地址");
                    }
                }
                break;
        }
    }

    /**
     * 显示商品总价
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showTotalPriceEvent(PriceInfo price) {
        // Remark, agreement flag and total all arrive with the PriceInfo event. A null remark
        // becomes an empty remark.
        remark = price.remark == null ? "" : price.remark;
        notAgreed = price.notAgreed;
        totalPrice = price.price;
        tvPriceSum.setText("合计金额:￥" + MoneyFormat.format(totalPrice));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A null intent leaves the address row as it was.
        if (intent == null)
            return;
        if (requestCode == AddressActivity.resultCode) {
            AddressEntity addressEntity = (AddressEntity) intent.getSerializableExtra("address");
            // Marking the address as type 1 is what lets onViewClicked accept it at submit time.
            addressEntity.setType(1);
            adapter.setItem(0, addressEntity);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showAddress(FreightAddressEntity mData) {
        AddressEntity addressEntity = new AddressEntity();
        // Without a default address, row 0 becomes a new AddressEntity that is not marked type 1
        // here, so the user has to pick an address before submitting.
        if (mData.getDefaultAdress() != null) {
            addressEntity = mData.getDefaultAdress();
            addressEntity.setType(1);
        }
        // The fee string is parsed as a double. A non-numeric fee makes parseDouble throw before
        // the address row is set.
        adapter.setFreight(Double.parseDouble(mData.getExpressFee()));
        adapter.setItem(0, addressEntity);
    }

    @Override
    public void showOrder(MakeOrderEntity value) {
        // Maps sale type to order type: 0 gives 5, 1 gives 4, and any other value gives 2. For
        // example, sale type 1 reaches PayActivity with order type 4.
        value.setOrderType(value.getSaleType() == 0 ? 5 : (value.getSaleType()  == 1 ? 4 : 2));
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", value);
        ActivityNavigator.start(this, PayActivity.class, bundle);
        // The confirm screen closes once PayActivity starts, so going back from payment does not
        // return here.
        finish();
    }

    @Override
    public void toLogin() {
        ActivityNavigator.start(this, LoginActivity.class);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showProgress(String info) {
        // Progress shows as a LoadingDialog, and hideProgress dismisses it.
        LoadingDialog.show(this, info);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dismiss();
    }
}
