/*
 * Lets the user add a bank card. Typing a number of 16 to 19 characters asks BankCardPresenter for
 * that card's bank details, and showBankCardMsg fills in the logo, bank name with the last four
 * digits, and card type, keeping those values in fields. Submit reads the trimmed number, holder
 * name and address, asks the presenter to validate them together with the looked-up bank name, and
 * then submits the card. onSuccess closes the screen. The corporate bank, payor and card list
 * callbacks do nothing here.
 */
package com.pritedor.jwj.ui.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.lib.image.ImageLoader;
import com.base.lib.util.ActivityNavigator;
import com.pritedor.jwj.R;
import com.pritedor.jwj.contract.BankCardContract;
import com.pritedor.jwj.data.entity.BankCardEntity;
import com.pritedor.jwj.data.entity.BankCardMsgEntity;
import com.pritedor.jwj.data.entity.CorpBankEntity;
import com.pritedor.jwj.data.entity.PayorEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.presenter.BankCardPresenter;
import com.pritedor.jwj.ui.base.BaseActivity;
import com.pritedor.jwj.ui.base.LoginActivity;
import com.pritedor.jwj.ui.widget.LoadingDialog;

import java.util.List;

public class CardSaveActivity extends BaseActivity implements BankCardContract.View {
    @Bind(R.id.iv_bank_logo)
    ImageView ivBankLogo;
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_number)
    EditText etNumber;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Each stays null until something fills it: bankName, bankImage and abbreviation only in
     * showBankCardMsg, holderName and address only on submit, so a submit before any lookup reply
     * passes null bank values.
     */
    private String cardNumber, bankName, holderName, address, bankImage, abbreviation;
    /**
     * Stays 0 until a lookup reply sets it, and is sent on submit as its decimal string, e.g. "1".
     */
    private int cardType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_save);
    }

    @Override
    public void showCorpBank(CorpBankEntity corpBankEntity) {

    }

    @Override
    public void showPayor(PayorEntity payorEntity) {

    }

    @Override
    public void showBankCards(List<BankCardEntity> bankCardEntityList) {

    }

    @Override
    public void showBankCardMsg(BankCardMsgEntity entity) {
        bankImage = entity.getBankimage();
        bankName = entity.getBankname();
        cardType = entity.getIscreditcard();
        abbreviation = entity.getAbbreviation();
        // A cardType of 1 shows the first label, and any other value shows the second.
        tvType.setText(cardType == 1 ? "借记卡" : "信用卡");
        ImageLoader.load(this, bankImage, ivBankLogo, R.drawable.bg_default_pic);
        // Appends the last four characters of the current input, e.g. "6222021234567890" shows as
        // the bank name followed by "(7890)"; this assumes cardNumber still holds at least four
        // characters when the reply arrives.
        tvBankName.setText(bankName + "(" + cardNumber.substring(cardNumber.length() - 4) + ")");
    }

    @Override
    public void showProgress(String msg) {
        LoadingDialog.show(this, msg);
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void onSuccess() {
        // Called by the presenter once the submit succeeds; leaving the screen returns the user to
        // where they came from.
        finish();
    }

    @Override
    public void toLogin() {
        // Opens the login screen without finishing this one, so the form stays underneath.
        ActivityNavigator.startActivity(this, LoginActivity.class);
    }

    @Override
    protected void initView() {
        tvTitle.setText("添加银行卡");
        tvSubmit.setText("添加");
    }

    @Override
    protected void initPresenter() {
        // The watcher's callback casts presenter, so presenter has to be assigned before any text
        // change can fire it.
        presenter = new BankCardPresenter(this);
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the raw, untrimmed text on every edit so a later reply formats whatever
                // is current; 16, 17, 18 or 19 characters send a lookup, while 15 or 20 do not.
                cardNumber = s.toString();
                // Look up the bank only once the number has a card-like length
                if (cardNumber.length() > 15 && cardNumber.length() < 20) {
                    ((BankCardPresenter) presenter).loadBankCardMsg(TokenManager.getToken().getToken(), cardNumber);
                }
            }
        });
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dismiss();
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // The number is read again and trimmed here, replacing the untrimmed value that
                // the watcher stored.
                cardNumber = etNumber.getText().toString().trim();
                holderName = etName.getText().toString().trim();
                address = etAddress.getText().toString().trim();
                // Nothing is sent when the presenter's validation returns false; the second
                // argument to submitBankCard is always null from this screen.
                if (((BankCardPresenter) presenter).validateCorpBankInfo(cardNumber, bankName, holderName, address)) {
                    ((BankCardPresenter) presenter).submitBankCard(TokenManager.getToken().getToken(), null, holderName,
                            cardNumber, cardType + "", bankName, address, abbreviation, bankImage);
                }
                break;
        }
    }
}
