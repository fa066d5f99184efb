/*
 * Runs the cashier step for an order passed in as the serialized "order" extra. It shows the order
 * number and the amount due, counts down to the order's overdue time, and offers bank card, Alipay
 * or WeChat payment. CountPresenter returns the system time through showSystemDate, which starts
 * the countdown, and the screen closes when the countdown reaches zero. Choosing Alipay or WeChat
 * asks PaymentPresenter to create a payment order, whose reply arrives in showAlipay or showWxPay.
 * Alipay outcomes return through showPayResult and WeChat outcomes through an EventBus event, and
 * both end in handlePayResult.
 */
package com.pritedor.jwj.ui.mall;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.lib.util.ActivityNavigator;
import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.R;
import com.pritedor.jwj.area.ItemIdContract;
import com.pritedor.jwj.shop.PayContract;
import com.pritedor.jwj.data.entity.AlipayEntity;
import com.pritedor.jwj.data.entity.MakeOrderEntity;
import com.pritedor.jwj.data.entity.PayResult;
import com.pritedor.jwj.data.entity.WxPayEntity;
import com.pritedor.jwj.data.info.WXPayResultEvent;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.account.presenter.CountPresenter;
import com.pritedor.jwj.payment.presenter.PaymentPresenter;
import com.pritedor.jwj.ui.base.BaseActivity;
import com.pritedor.jwj.ui.base.LoginActivity;
import com.pritedor.jwj.ui.widget.LoadingDialog;
import com.pritedor.jwj.util.MoneyFormat;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class PayActivity extends BaseActivity implements ItemIdContract.View, PayContract.View {
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.tv_surplus_time)
	TextView tvSurplusTime;
	@Bind(R.id.tv_sum_price)
	TextView tvSumPrice;
	@Bind(R.id.tv_order_num)
	TextView tvOrderNum;
	@Bind(R.id.rg_pay_way)
	RadioGroup rgPayWay;
	@Bind(R.id.tv_confirm)
	TextView tvConfirm;
	@Bind(R.id.rb_bank_card)
	RadioButton rbBankCard;
	@Bind(R.id.rb_wechat)
	RadioButton rbWechat;
	@Bind(R.id.rb_alipay)
	RadioButton rbAlipay;

	private IWXAPI wxApi;
	private CountPresenter payPresenter;
	private MakeOrderEntity orderEntity;
	/**
	 * The amount actually charged, chosen in initPresenter from the order's sale and order types.
	 * It is sent to the presenter as text, e.g. 99.5 becomes "99.5".
	 */
	private double payAmount = 0;
	private String orderTypeCode;
	/**
	 * Held so that onDestroy can stop the per-second ticks once the screen is gone.
	 */
	private Subscription countdownSubscription;

	/**
	 * Both times are in milliseconds. A negative gap shows the expired text and disables the three
	 * payment options without starting a timer.
	 */
	private void startCountdown(Long endTime, long curTime) {
		long countdown = endTime - curTime;
		if (countdown < 0) {
			tvSurplusTime.setText("支付时间已过期");
			rbBankCard.setEnabled(false);
			rbAlipay.setEnabled(false);
			rbWechat.setEnabled(false);
			return;
		}
		// Truncates to whole seconds, e.g. a gap of 90500 ms gives 90.
		final long endSeconds = countdown / 1000;
		final Long cdValue = endSeconds;
		// interval emits 0, 1, 2, ... once a second. Taking endSeconds+1 values and subtracting
		// each from endSeconds yields 90, 89, ... 0, after which onCompleted closes the activity.
		// A gap of 0 emits a single 0 and closes at once.
		countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
				.take(Integer.parseInt(cdValue + "") + 1)
				.map((aLong) -> endSeconds - aLong)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer() {
					@Override
					public void onCompleted() {
						finish();
					}

					@Override
					public void onError(Throwable throwable) {

					}

					@Override
					public void onNext(Object o) {
						updateCountdown((Long) o);
					}

					void updateCountdown(Long aLong) {
						// 只显示剩余的分钟与秒
						long day = aLong / (60 * 60 * 24);
						long hour = aLong / (60 * 60);
						long dayHours = day * 24;
						long min = aLong / 60;
						long dayMin = dayHours * 60;
						long hourMin = (hour - dayHours) * 60;
						// For 3725 s: hour=1, min=62 and hourMin=60, so minute=2 and
						// sec=3725-3600-120=5, shown as "2:5" without zero padding.
						long minute = min - dayMin - hourMin;
						long sec = aLong - dayMin * 60 - hourMin * 60 - 60 * minute;
						tvSurplusTime.setText("剩余支付时间" + minute + ":" + sec);
					}
				});
	}

	/**
	 * Codes 0 and 1 open PayResultActivity with the order and the code under "type". Any other
	 * code only shows the cancel message. Every path closes this screen.
	 */
	private void handlePayResult(int result) {
		if (result == 0) {
			showMessage("支付成功");
			Bundle bundle = new Bundle();
			bundle.putSerializable("order", orderEntity);
			bundle.putInt("type", result);
			ActivityNavigator.start(this, PayResultActivity.class, bundle);
		} else if (result == 1) {
			showMessage("支付失败");
			Bundle bundle = new Bundle();
			bundle.putSerializable("order", orderEntity);
			bundle.putInt("type", result);
			ActivityNavigator.start(this, PayResultActivity.class, bundle);
		} else {
			showMessage("支付取消");
		}
		this.finish();
	}

	@Override
	protected void initView() {
		tvTitle.setText("收银台");
	}

	@Override
	protected void initPresenter() {
		presenter = new PaymentPresenter(this);
		payPresenter = new CountPresenter(this);
		if (getIntent().getExtras() != null) {
			orderEntity = (MakeOrderEntity) getIntent().getExtras().getSerializable("order");
			tvOrderNum.setText("订单编号" + orderEntity.getOrderNumber());
			// Sale type 2 with order type 3 charges the tail amount, and sale type 2 with any
			// other order type charges the earnest. Any other sale type charges the full order
			// amount.
			if (orderEntity.getSaleType() == 2) {
				if (orderEntity.getOrderType() == 3) {
					tvSumPrice.setText("￥" + MoneyFormat.format(orderEntity.getTailAmount()));
					payAmount = orderEntity.getTailAmount();
				} else {
					tvSumPrice.setText("￥" + MoneyFormat.format(orderEntity.getEarnest()));
					payAmount = orderEntity.getEarnest();
				}
			} else {
				tvSumPrice.setText("￥" + MoneyFormat.format(orderEntity.getOrderAmount()));
				payAmount = orderEntity.getOrderAmount();
			}
		orderTypeCode = orderEntity.getOrderType() + "";
			// Needs orderEntity set above, since showSystemDate reads its overdue time when the
			// date arrives.
			loadPayInfo();
		}
		// Bank card only reveals the confirm button. Alipay and WeChat hide it and create a
		// payment order straight away, or open login when isLoggedIn is false.
		rgPayWay.setOnCheckedChangeListener((radioGroup, checkedId) -> {
			switch (checkedId) {
				case R.id.rb_bank_card:
					tvConfirm.setVisibility(View.VISIBLE);
					break;
				case R.id.rb_alipay:
					tvConfirm.setVisibility(View.INVISIBLE);
					if (isLoggedIn()) {
					((PaymentPresenter)presenter).createAlipayOrder(TokenManager.getToken().getToken(), orderEntity.getOrderId(), orderEntity.getProductId(),"2",orderTypeCode,""+payAmount);

					} else {
						ActivityNavigator.start(PayActivity.this, LoginActivity.class);
					}
					break;
				case R.id.rb_wechat:
					tvConfirm.setVisibility(View.INVISIBLE);
					if (isLoggedIn()) {
						((PaymentPresenter)presenter).createWxPayOrder(TokenManager.getToken().getToken(), orderEntity.getOrderId(), orderEntity.getProductId(),"订单编号:"+orderEntity.getOrderNumber(),orderTypeCode,""+payAmount);
					} else {
						ActivityNavigator.start(PayActivity.this, LoginActivity.class);
					}
					break;
			}
		});

	}

	private void loadPayInfo() {
		payPresenter.loadSystemDate();
	}

	@Override
	public void toLogin() {
		ActivityNavigator.start(this, LoginActivity.class);
	}

	@Override
	public void showSystemDate(long curTime) {
		// overdueTime is parsed as a numeric string on the same millisecond scale as curTime,
		// since startCountdown subtracts the two.
		long endTime = Long.parseLong(orderEntity.getOverdueTime());
		startCountdown(endTime, curTime);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay);
		// Registered here and unregistered in onDestroy, so showWXPayResult receives WeChat
		// outcomes for the whole life of the screen.
		EventBus.getDefault().register(this);
		wxApi = WXAPIFactory.createWXAPI(this, "your_wechat_app_id");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		payPresenter.detach();
		if (countdownSubscription != null) countdownSubscription.unsubscribe();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		payPresenter.resume();
	}

	@Override
	protected void onResume() {
		super.onResume();
		payPresenter.start();
	}

	@Override
	protected void onStop() {
		super.onStop();
		payPresenter.pause();
	}

	/**
	 * Second Alipay step: the created order's number, pay id and amount as text go to payByAlipay,
	 * whose outcome comes back in showPayResult.
	 */
	@Override
	public void showAlipay(AlipayEntity alipayEntity) {
		((PaymentPresenter)presenter).payByAlipay(alipayEntity.getOrderNumber(), alipayEntity.getOrderPayId(), alipayEntity.getAmount()+"");
	}

	@Override
	public void showPayResult(PayResult alipayResult) {
		String resultInfo = alipayResult.getResultStatus();
		int result;
		// Status "9000" counts as success (0), "6001" as a cancellation (2), and anything else as
		// failure (1).
		if (TextUtils.equals(resultInfo, "9000")) {
			result = 0;
		} else if (TextUtils.equals(resultInfo, "6001")) {
			showMessage("支付取消");
			handlePayResult(2);
			finish();
			return;
		} else {
			result = 1;
		}
		handlePayResult(result);
	}

	@Override
	public void showWxPay(WxPayEntity wxPayEntity) {
		// Copies each field of the prepared WeChat order into a PayReq. The outcome arrives later
		// as a WXPayResultEvent.
		PayReq request = new PayReq();
		request.appId = wxPayEntity.getAppid();
		request.partnerId = wxPayEntity.getPartnerid();
		request.prepayId = wxPayEntity.getPrepayid();
		request.nonceStr = wxPayEntity.getNoncestr();
		request.timeStamp = wxPayEntity.getTimestamp();
		request.packageValue = wxPayEntity.getPackageM();
		request.sign = wxPayEntity.getSign();
		wxApi.sendReq(request);
	}

	@Override
	public void showProgress(String msg) {
		LoadingDialog.show(this, msg);
	}

	@Override
	public void hideProgress() {
		LoadingDialog.dismiss();
	}

	@Override
	public void showMessage(String msg) {
		ToastUtil.show(App.getContext(), msg);
	}

	@OnClick({R.id.iv_back, R.id.tv_confirm})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_confirm:
				// Ignored unless bank card is selected. Otherwise the order is handed to
				// PayorActivity and this screen closes.
				if (!rbBankCard.isChecked()) {
					return;
				}
				Bundle bundle = new Bundle();
				bundle.putSerializable("order", orderEntity);
				ActivityNavigator.start(this, PayorActivity.class, bundle);
				finish();
				break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void showWXPayResult(WXPayResultEvent payResult) {
		// errCode 0 and every code other than -2 wait 2000 ms behind a loading dialog before
		// reporting success or failure. -2 reports a cancellation immediately.
		if (payResult.errCode == 0) {
			LoadingDialog.show(this, "加载中...");
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					handlePayResult(0);
					LoadingDialog.dismiss();
				}
			}, 2000);
		} else if (payResult.errCode == -2) {
			showMessage("支付取消");
			handlePayResult(2);
		} else {
			LoadingDialog.show(this, "加载中...");
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					handlePayResult(1);
					LoadingDialog.dismiss();
				}
			}, 2000);
		}
	}
}
