/*
 * Shows the outcome of a payment. initView reads the result type and order from the intent extras,
 * prints the order number, and picks the success or failure icon and text. Each of the four ways
 * out (back key, back icon, home, order details) also finishes GoodDetailsActivity through
 * ActivityStack, so leaving this screen never lands back on the goods details page. The
 * order-details button passes the order's id and sale type to OrderDetailsActivity before closing.
 */
package com.pritedor.jwj.ui.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baselib.core.app.ActivityStack;
import com.base.lib.util.ActivityNavigator;
import com.pritedor.jwj.R;
import com.pritedor.jwj.data.entity.MakeOrderEntity;
import com.pritedor.jwj.ui.base.BaseActivity;
import com.pritedor.jwj.ui.mine.OrderDetailsActivity;

/**
 * 支付结果
 */
public class PayResultActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_pay_result)
    TextView tvPayResult;
    @Bind(R.id.tv_order_code)
    TextView tvOrderCode;
    @Bind(R.id.iv_result)
    ImageView ivResult;
    private MakeOrderEntity order;
    /**
     * A value of 0 means success and any other value shows the failure state; it stays 0 when the
     * intent has no extras, so that case shows success.
     */
    private int resultType;

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView() {
        tvTitle.setText("付款结果");
        if (getIntent().getExtras() != null) {
            resultType = getIntent().getExtras().getInt("type");
            order = (MakeOrderEntity) getIntent().getExtras().getSerializable("order");
            tvOrderCode.setText("订单编号:" + order.getOrderNumber());
        }
        if (resultType == 0) {
            ivResult.setImageResource(R.mipmap.ic_pay_success);
            tvPayResult.setText("付款成功");
        } else {
            ivResult.setImageResource(R.mipmap.ic_pay_failed);
            tvPayResult.setText("付款失败");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this screen, and the extra call also removes the goods
        // details page beneath it.
        ActivityStack.getInstance().finishActivity(GoodDetailsActivity.class);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        ActivityStack.getInstance().finishActivity(GoodDetailsActivity.class);
        finish();
    }

    @OnClick({R.id.tv_home, R.id.tv_order_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home:
                ActivityStack.getInstance().finishActivity(GoodDetailsActivity.class);
                finish();
                break;
            case R.id.tv_order_details:
                Bundle bundle = new Bundle();
                // OrderDetailsActivity gets "id" from the order id and "type" from the sale type,
                // not from the order type.
                bundle.putString("id", order.getOrderId());
                bundle.putInt("type", order.getSaleType());
                ActivityNavigator.startActivity(this, OrderDetailsActivity.class, bundle);
                ActivityStack.getInstance().finishActivity(GoodDetailsActivity.class);
                finish();
                break;
        }
    }
}
