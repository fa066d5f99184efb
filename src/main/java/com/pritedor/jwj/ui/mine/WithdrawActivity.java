/*
 * Lets the user withdraw balance to a bank card. Picking a card goes through BankCardActivity,
 * whose result fills bankId and the bank row. The user then enters an amount and a payment
 * password and taps withdraw. Tapping either sends the user to the trade-password screen or has
 * WithdrawPresenter validate and submit the request. The presenter answers through
 * WithdrawContract.View: progress callbacks drive LoadingDialog, onWithdrawn opens the result
 * screen and closes this one, and toLogin opens login.
 */
package com.pritedor.jwj.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.lib.util.ActivityNavigator;
import com.pritedor.jwj.R;
import com.pritedor.jwj.contract.WithdrawContract;
import com.pritedor.jwj.presenter.WithdrawPresenter;
import com.pritedor.jwj.data.entity.BankCardEntity;
import com.pritedor.jwj.data.entity.WithdrawEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.data.session.UserManager;
import com.pritedor.jwj.ui.base.BaseActivity;
import com.pritedor.jwj.ui.base.ForgetPwdActivity;
import com.pritedor.jwj.ui.base.LoginActivity;
import com.pritedor.jwj.ui.base.WebViewActivity;
import com.pritedor.jwj.ui.widget.PayPsdInputView;
import com.pritedor.jwj.ui.widget.LoadingDialog;

import java.util.List;

public class WithdrawActivity extends BaseActivity implements WithdrawContract.View {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_bank)
    TextView tvBank;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.et_amount)
    EditText etAmount;
    @Bind(R.id.tv_setting)
    TextView tvSetting;
    @Bind(R.id.ll_bank)
    LinearLayout llBank;
    @Bind(R.id.tv_select)
    TextView tvSelect;
    @Bind(R.id.et_pwd)
    PayPsdInputView etPwd;
    /**
     * Stays null until a card is chosen in onActivityResult; validateWithdraw receives it as is.
     */
    private String bankId;//银行卡id
    private String amount;//提现金额
    private String payPassword;//支付密码

    /**
     * Empty here because this screen shows no record list; showMessage below is empty as well, so
     * presenter messages are not displayed by this activity.
     */
    @Override
    public void showWithdraws(List<WithdrawEntity> withdrawEntities) {
    }

    @Override
    public void showProgress(String progress) {
        LoadingDialog.show(this, progress);
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void onWithdrawn() {
        // OperateResultActivity receives type 2. finish then removes the filled-in form, so back
        // from the result screen does not return to it.
        Bundle b = new Bundle();
        b.putInt("type", 2);
        ActivityNavigator.open(this, OperateResultActivity.class, b);
        finish();
    }

    @Override
    public void toLogin() {
        ActivityNavigator.open(this, LoginActivity.class);
    }

    @Override
    protected void initView() {
        tvTitle.setText("余额提现");
        tvSetting.setVisibility(View.VISIBLE);
        tvSetting.setText("提现规则");
    }

    @Override
    protected void initPresenter() {
        presenter = new WithdrawPresenter(this);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent leaves the current selection unchanged; only the request code is compared,
        // not resultCode.
        if (data != null) {
            if (requestCode == BankCardActivity.selectResultCode) {
                BankCardEntity entity = (BankCardEntity) data.getSerializableExtra("bank");
                bankId = entity.getBankId();

                tvSelect.setVisibility(View.GONE);
                llBank.setVisibility(View.VISIBLE);
                // Shows the bank name and the last four characters of the card number, e.g. number
                // "6222000012345678" gives "Name(5678)"; substring needs at least four characters.
                tvBank.setText(entity.getBankName() + "(" + entity.getBankCardNo().substring(entity.getBankCardNo().length() - 4, entity.getBankCardNo().length()) + ")");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
    }

    @OnClick({R.id.iv_back, R.id.tv_setting, R.id.tv_withdraw, R.id.rl_select_bank, R.id.tv_pwd})
    public void onViewClicked(View view) {
        Bundle b;
        Class activityClass;
        // Each case matches one id from the @OnClick list above.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_select_bank:
                b = new Bundle();
                b.putBoolean("isSelectBank", true);
                ActivityNavigator.open(this, BankCardActivity.class, BankCardActivity.selectResultCode, b);
                break;
            // With trade-password status "0" the password screen opens with type 2; any other
            // status opens the same class with type 1.
            case R.id.tv_pwd:
                if (TextUtils.equals("0", UserManager.getUser().getTradePWDStatus())) {
                    b = new Bundle();
                    b.putInt("type", 2);
                    activityClass = ForgetPwdActivity.class;
                } else {
                    b = new Bundle();
                    b.putInt("type", 1);
                    activityClass = ForgetPwdActivity.class;
                }
                ActivityNavigator.open(this, activityClass, b);
                break;
            case R.id.tv_withdraw:
                // The amount is trimmed and the password read from PayPsdInputView; both are
                // stored in fields before any check.
                amount = etAmount.getText().toString().trim();
                payPassword = etPwd.getPasswordString();

                // Same "0" check as tv_pwd: with that status nothing is validated or sent and the
                // type-2 password screen opens instead. Otherwise validateWithdraw gates
                // submitWithdraw, which gets the current token and a null last argument.
                if (TextUtils.equals("0", UserManager.getUser().getTradePWDStatus())) {
                    b = new Bundle();
                    b.putInt("type", 2);
                    activityClass = ForgetPwdActivity.class;
                    ActivityNavigator.open(this, activityClass, b);
                } else {
                    //验证
                    if (((WithdrawPresenter) presenter).validateWithdraw(bankId, amount, payPassword)) {
                        //开始提现
                        ((WithdrawPresenter) presenter).submitWithdraw(TokenManager.getInstance().getToken(), bankId, amount, payPassword, null);
                    }
                }
                break;
            case R.id.tv_setting:
                b = new Bundle();
                b.putString("title", "提现规则");
                // WebViewActivity reads the title and transString extras to show the rules page.
                b.putString("transString", "http://shop-host.example/app/contract/dist/index.html#/cash");
                ActivityNavigator.open(WithdrawActivity.this, WebViewActivity.class, b);
                break;
        }
    }
}
