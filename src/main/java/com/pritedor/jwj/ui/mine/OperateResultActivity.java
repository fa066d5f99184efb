/*
 * Result screen shown after an operation on the wine barn. The "type" extra picks the image and
 * the texts, and the "transString" extra fills the order code line. The back and home buttons both
 * close MineBarnActivity through the activity stack and then finish this screen.
 */
package com.pritedor.jwj.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baselib.core.app.ActivityStack;
import com.pritedor.jwj.R;
import com.pritedor.jwj.ui.base.BaseActivity;

public class OperateResultActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_pay_result)
    TextView tvPayResult;
    @Bind(R.id.tv_order_code)
    TextView tvOrderCode;
    @Bind(R.id.iv_result)
    ImageView ivResult;

    private String orderCode;
    private int resultType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wine_result);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        // With no extras, resultType stays 0, so the first branch runs and the order code line
        // keeps its layout text.
        if (getIntent().getExtras() != null) {
            resultType = getIntent().getExtras().getInt("type");
            orderCode = getIntent().getExtras().getString("transString");
            tvOrderCode.setText("订单编号:" + orderCode);
        }
        if (resultType == 0) {
            ivResult.setImageResource(R.mipmap.ic_pay_success);
            tvPayResult.setText("提酒成功");
            tvTitle.setText("提酒");
        } else if (resultType == 1) {
            ivResult.setImageResource(R.mipmap.ic_pay_success);
            tvPayResult.setText("卖酒成功");
            tvTitle.setText("卖酒");
        } else {
            ivResult.setImageResource(R.mipmap.ic_pay_success);
            tvPayResult.setText("提现成功");
            tvTitle.setText("提现");
            tvOrderCode.setText("我们将在2-3个工作日打款!请留意你预留的银行卡");
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_home:
                // Ends MineBarnActivity through the shared stack before finishing this screen, so
                // both close on one tap.
                ActivityStack.getInstance().finishActivity(MineBarnActivity.class);
                finish();
                break;
        }
    }
}
