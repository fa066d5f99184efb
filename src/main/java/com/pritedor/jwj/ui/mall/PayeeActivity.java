/*
 * Shows the account that an offline transfer should be paid into, and confirms that transfer.
 * initPresenter reads the offline pay id and order passed by PayorActivity, fills in remark and
 * amount, and asks BankCardPresenter for the receiving bank. showCorpBank then fills the account
 * fields and keeps its bankId. Confirm sends the token, bankId and offline pay id through the
 * presenter, and onSuccess moves on to the bank payment result screen.
 */
package com.pritedor.jwj.ui.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.lib.util.ActivityNavigator;
import com.pritedor.jwj.R;
import com.pritedor.jwj.contract.BankCardContract;
import com.pritedor.jwj.data.entity.BankCardEntity;
import com.pritedor.jwj.data.entity.BankCardMsgEntity;
import com.pritedor.jwj.data.entity.CorpBankEntity;
import com.pritedor.jwj.data.entity.MakeOrderEntity;
import com.pritedor.jwj.data.entity.PayorEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.presenter.BankCardPresenter;
import com.pritedor.jwj.ui.base.BaseActivity;
import com.pritedor.jwj.ui.base.LoginActivity;
import com.pritedor.jwj.ui.widget.LoadingDialog;

import java.util.List;

/**
 * 预转到账信息
 */
public class PayeeActivity extends BaseActivity implements BankCardContract.View {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_corp)
    TextView tvCorp;
    @Bind(R.id.tv_card_no)
    TextView tvCardNo;
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.tv_bank_address)
    TextView tvBankAddress;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.tv_remark)
    TextView tvRemark;

    /**
     * Set only by showCorpBank, so it stays null until the receiving bank has been shown.
     */
    private String bankId;
    /**
     * Comes from the "id" extra, which PayorActivity fills with the payor entity's offline pay id.
     */
    private String offlinePayId;
    private MakeOrderEntity order;

    @Override
    protected void initPresenter() {
        if (getIntent().getExtras() != null) {
            offlinePayId = getIntent().getExtras().getString("id");
            order = (MakeOrderEntity) getIntent().getExtras().getSerializable("order");
            // This is the remark that PayorActivity copied into the order from its remark box
            // before starting this screen.
            tvRemark.setText(order.getRemark());
            // Plain string concatenation rather than MoneyFormat, so the amount appears exactly as
            // the value converts to text.
            tvAmount.setText(order.getOrderAmount() + "");
        }
        // The presenter gets this activity as its view, so its results arrive through the show and
        // on callbacks below; the corporate bank request starts at once with the current token.
        presenter = new BankCardPresenter(this);
        ((BankCardPresenter) presenter).loadCorpBank(TokenManager.getToken().getToken());
    }

    @Override
    protected void initView() {
        tvTitle.setText("预转账信息");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payee);
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The request uses bankId and offlinePayId as they are at the moment of the tap.
            case R.id.tv_confirm:
                ((BankCardPresenter) presenter).confirmOfflinePay(TokenManager.getToken().getToken(),
                        bankId, offlinePayId);
                break;
        }
    }

    @Override
    public void showCorpBank(CorpBankEntity cortEntity) {
        // Kept for confirmOfflinePay, which needs the receiving account's id and not just the
        // fields shown.
        bankId = cortEntity.getBankId();
        tvCorp.setText(cortEntity.getAccountName());
        tvCardNo.setText(cortEntity.getBankCardNo());
        tvBankName.setText(cortEntity.getBankName());
        tvBankAddress.setText(cortEntity.getBankAddress());
    }

    @Override
    public void showBankCardMsg(BankCardMsgEntity bankCardMsgEntity) {
    }

    @Override
    public void showPayor(PayorEntity entity) {

    }

    @Override
    public void showBankCards(List<BankCardEntity> bankCards) {

    }

    /**
     * When the presenter calls onSuccess, this screen moves on to BankPayResultActivity with the
     * order number as "transString", then closes.
     */
    @Override
    public void onSuccess() {
        Bundle bundle = new Bundle();
        bundle.putString("transString", order.getOrderNumber());
        ActivityNavigator.startActivity(this, BankPayResultActivity.class, bundle);
        finish();
    }

    @Override
    public void toLogin() {
        // Opens the login screen without closing this one.
        ActivityNavigator.startActivity(this, LoginActivity.class);
    }

    @Override
    public void showProgress(String message) {
        LoadingDialog.show(this, message);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {

    }
}
