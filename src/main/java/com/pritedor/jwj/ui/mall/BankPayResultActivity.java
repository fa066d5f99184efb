/*
 * Shows the result screen of a bank card transfer: it sets the title, shows the reference number
 * passed in the intent extra transString, and closes itself when the back icon is tapped.
 */
package com.pritedor.jwj.ui.mall;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritedor.jwj.R;
import com.pritedor.jwj.ui.base.BaseActivity;

public class BankPayResultActivity extends BaseActivity{

	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.tv_no)
	TextView tvNo;
	@Override
	protected void initView() {
		tvTitle.setText("银行卡转账");
	}

	@Override
	protected void initPresenter() {
		if(getIntent()!=null){
			tvNo.setText("参考单号:"+getIntent().getExtras().getString("transString"));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank_pay_result);
	}

	@OnClick(R.id.iv_back)
	public void onViewClicked() {
		finish();
	}
}
