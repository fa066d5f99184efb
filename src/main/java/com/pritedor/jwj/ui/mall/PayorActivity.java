/*
 * Collects the payer's card number, account name, bank and remark for an offline transfer of the
 * order's amount. The bank comes either from a saved card picked in BankCardActivity or from a
 * lookup that starts whenever the typed card number is 16 to 19 characters long. Confirm validates
 * card number, name and bank through BankCardPresenter and then submits the payor details.
 * showPayor receives the result and hands the order, now carrying the remark, to PayeeActivity
 * together with the offline pay id.
 */
package com.pritedor.jwj.ui.mall;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.pritedor.jwj.ui.mine.BankCardActivity;
import com.pritedor.jwj.ui.widget.LoadingDialog;
import com.pritedor.jwj.util.MoneyFormat;

import java.util.List;

/**
 * 预转到账信息
 */
public class PayorActivity extends BaseActivity implements BankCardContract.View {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_card_no)
    EditText etCardNo;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.et_remark)
    EditText etRemark;

    private String cardNo;
    /**
     * Stays null until a card is picked or a card lookup answers; whichever of the two arrives
     * last decides the value.
     */
    private String bankName;
    private String accountName;
    private String remark;
    private String orderId;
    private String orderType;
    /**
     * The formatted pay amount; the same string is displayed and sent with loadPayor.
     */
    private String amount;
    private MakeOrderEntity order;

    @Override
    protected void initPresenter() {
        presenter = new BankCardPresenter(this);
        if (getIntent().getExtras() != null) {
            order = (MakeOrderEntity) getIntent().getExtras().getSerializable("order");
            double payAmount;
            // With sale type 2, order type 3 charges the tail amount and any other order type
            // charges the earnest; every other sale type charges the full order amount. For
            // example, sale type 2 with order type 1 charges getEarnest().
            if (order.getSaleType() == 2) {
                payAmount = order.getOrderType() == 3 ? order.getTailAmount() : order.getEarnest();
            } else {
                payAmount = order.getOrderAmount();
            }
            amount = MoneyFormat.format(payAmount);
            tvAmount.setText(amount);
            orderId = order.getOrderId();
            orderType = order.getOrderType() + "";
        }
        etCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cardNo = s.toString();
                // Only 16 to 19 characters trigger a lookup, so a 16-digit number does and a
                // 15-digit one does not; each further keystroke inside that range sends a new
                // request.
                if (cardNo.length() > 15 && cardNo.length() < 20)
                    ((BankCardPresenter) presenter).loadBankCardMsg(TokenManager.getToken().getToken(), cardNo);
            }
        });

    }

    @Override
    protected void initView() {
        tvTitle.setText("预转账信息");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payor);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is matched against selectResultCode, the same code passed when the picker
        // was opened from tv_bank_name.
        if (data != null && requestCode == BankCardActivity.selectResultCode) {
            BankCardEntity entity = (BankCardEntity) data.getSerializableExtra("bank");
            accountName = entity.getAccountName();
            bankName = entity.getBankName();
            cardNo = entity.getBankCardNo();
            // Setting the text fires the card number watcher, so a picked card of 16 to 19
            // characters also starts a lookup, and its showBankCardMsg can replace bankName
            // afterwards.
            etCardNo.setText(cardNo);
            tvBankName.setText(bankName + "(" + cardNo.substring(cardNo.length() - 4) + ")");
            etName.setText(accountName);
        }
    }

    @Override
    public void showCorpBank(CorpBankEntity cortEntity) {
    }

    @Override
    public void showBankCardMsg(BankCardMsgEntity bankCardMsgEntity) {
        bankName = bankCardMsgEntity.getBankname();
        // Math.max keeps the start index at zero or above; for a 17-character number it starts at
        // index 13 and shows the last four digits.
        tvBankName.setText(bankName + "(" + cardNo.substring(Math.max(0, cardNo.length() - 4)) + ")");
    }

    @Override
    public void showPayor(PayorEntity entity) {
        // Copying the remark into the order is how PayeeActivity gets it, since that screen
        // displays order.getRemark().
        order.setRemark(remark);
        Bundle bundle = new Bundle();
        bundle.putString("id", entity.getOrderPayOffineId());
        bundle.putSerializable("order", order);
        ActivityNavigator.startActivity(this, PayeeActivity.class, bundle);
        // Closing here means that going back from PayeeActivity skips this form.
        finish();
    }

    @Override
    public void showBankCards(List<BankCardEntity> bankCards) {

    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void toLogin() {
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

    @OnClick({R.id.iv_back, R.id.tv_confirm, R.id.tv_bank_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // All three inputs are read again here, so cardNo reflects the box even if it was
                // edited after a lookup.
                accountName = etName.getText().toString().trim();
                remark = etRemark.getText().toString().trim();
                cardNo = etCardNo.getText().toString().trim();
                // bankName is the name picked or looked up, without the label's "(last four)" suffix.
                if (((BankCardPresenter) presenter).validatePayorInfo(cardNo, accountName, bankName)) {
                    ((BankCardPresenter) presenter).loadPayor(TokenManager.getToken().getToken(), orderId,
                            orderType, cardNo, accountName, bankName, amount, remark);
                }
                break;
            case R.id.tv_bank_name:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSelectBank", true);
                ActivityNavigator.startActivityForResult(this, BankCardActivity.class,
                        BankCardActivity.selectResultCode, bundle);
                break;
        }
    }

}
