/*
 * Lets the user transfer a chosen quantity of a wine they hold through the presenter's
 * sellToPlatform call. initPresenter reads the item from the intent and shows its name, unit price
 * and total. The minus and plus buttons change the typed quantity and work out the total again as
 * quantity times recycle price. Confirm checks the trade-password status, the quantity and the
 * password before it submits. When the presenter reports success through onSubmitted, the screen
 * opens OperateResultActivity with the item's getWineBarnId value and closes.
 */
package com.pritedor.jwj.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.lib.util.ActivityNavigator;
import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.R;
import com.pritedor.jwj.contract.TakeWineContract;
import com.pritedor.jwj.data.entity.MineWineListBean;
import com.pritedor.jwj.data.entity.TakeWineEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.data.session.UserManager;
import com.pritedor.jwj.presenter.TakeWinePresenter;
import com.pritedor.jwj.ui.base.BaseActivity;
import com.pritedor.jwj.ui.base.ForgetPwdActivity;
import com.pritedor.jwj.ui.base.LoginActivity;
import com.pritedor.jwj.ui.base.WebViewActivity;
import com.pritedor.jwj.ui.widget.LoadingDialog;
import com.pritedor.jwj.ui.widget.PayPsdInputView;
import com.pritedor.jwj.util.MoneyFormat;

import java.util.List;

/**
 * 转让酒
 */

public class SellWineActivity extends BaseActivity implements TakeWineContract.View {

    @Bind(R.id.tv_setting)
    TextView tvSetting;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_calculate)
    EditText tvCalculate;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.et_pwd)
    PayPsdInputView etPwd;
    @Bind(R.id.tv_fee)
    TextView tvFee;

    /**
     * Transfer quantity, starting at 1. Each button reparses it from tvCalculate first, so the
     * text in the field is what counts; a field without a whole number counts as 0.
     */
    private int count = 1;
    /**
     * Formatted total shown after the currency sign; it is worked out again whenever the quantity
     * changes.
     */
    private String totalText;
    private String payPassword;
    private MineWineListBean wine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_wine);
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的转账");
        tvSetting.setVisibility(View.VISIBLE);
        tvSetting.setText("转账说明");
        tvFee.setText("手续费:0元\n仓储管理费:0元\n平台托管成功到帐费用:100元\n平台前期运营推广阶段,不收取任何费用");
    }

    @Override
    protected void initPresenter() {
        // The screen needs a MineWineListBean under "transString". Without extras, wine stays
        // null, yet the minus, plus and confirm handlers and onSubmitted all read it.
        if(getIntent().getExtras() != null) {
            wine = (MineWineListBean) getIntent().getExtras().getSerializable("transString");
            tvName.setText(wine.getProductName());
            tvPrice.setText(MoneyFormat.format(wine.getRecyclePrice()));
            // With count at its starting value of 1, the total equals the unit price: a recycle
            // price of 250 shows ￥ followed by MoneyFormat's text for 250.
            totalText = MoneyFormat.format(count * wine.getRecyclePrice());
            tvAmount.setText("￥" + totalText);
        }
        presenter = new TakeWinePresenter(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_setting, R.id.tv_minus, R.id.tv_plus, R.id.tv_confirm, R.id.tv_pwd})
    public void onViewClicked(View view) {
        // Only the cases that break out of the switch set bundle and target; the cases that return
        // never reach the navigation call at the end.
        Bundle bundle = null;
        Class target = null;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                return;
            case R.id.tv_setting:
                bundle = new Bundle();
                bundle.putString("title", "转账说明");
                bundle.putString("transString","http://wine-shop.example/app/contract/dist/index.html#/TransfeInstructions");
                target = WebViewActivity.class;
                break;
            case R.id.tv_minus:
                count = typedCount();
                // At 1 or below the value is not lowered. A typed 0 or unreadable text gives 0,
                // and that 0 is written back as it is, not raised to 1.
                if(count <= 1) {
                    ToastUtil.showToast(App.getInstance(), "转让数量不能小于1");
                } else {
                    count--;
                }
                tvCalculate.setText(count + "");
                totalText = MoneyFormat.format(count * wine.getRecyclePrice());
                tvAmount.setText("￥" + totalText);
                return;
            case R.id.tv_plus:
                count = typedCount();
                // Only a value equal to the amount held stops the increase. With an amount of 5, a
                // typed 4 becomes 5, and a typed 5 stays 5 and shows a toast.
                if(count == wine.getAmount()) {
                    ToastUtil.showToast(App.getInstance(), "已到达最大数量");
                } else {
                    count++;
                }
                tvCalculate.setText(count + "");
                totalText = MoneyFormat.format(count * wine.getRecyclePrice());
                tvAmount.setText("￥" + totalText);
                return;
            case R.id.tv_confirm:
                count = typedCount();
                payPassword = etPwd.getPasswordString();
                // A trade-password status of "0" sends the user to ForgetPwdActivity with type 2
                // instead of submitting. tv_pwd does the same for that status and uses type 1 for
                // any other status.
                if(TextUtils.equals("0", UserManager.getUser().getTradePWDStatus())) {
                    bundle = new Bundle();
                    bundle.putInt("type", 2);
                    target = ForgetPwdActivity.class;
                } else {
                    // A quantity outside 1 and the amount held, or an empty password, stops with a
                    // toast. Otherwise the request is sent, and the screen waits for a presenter callback.
                    if(count < 1 || count > wine.getAmount()) {
                        // With an amount of 3, a typed 4 gets the upper-bound toast and a typed 0
                        // gets the lower-bound toast.
                        ToastUtil.showToast(App.getInstance(), count < 1 ? "转让数量不能小于1" : "已到达最大数量");
                    } else if(!TextUtils.isEmpty(payPassword)) {
                        ((TakeWinePresenter)presenter).sellToPlatform(TokenManager.getToken().getToken(),
                                wine.getWineBarnId(), count + "", payPassword, null);
                    } else {
                        ToastUtil.showToast(App.getInstance(), "交易密码不能为空");
                    }
                    return;
                }
                break;
            case R.id.tv_pwd:
                if(TextUtils.equals("0", UserManager.getUser().getTradePWDStatus())) {
                    bundle = new Bundle();
                    bundle.putInt("type", 2);
                    target = ForgetPwdActivity.class;
                } else {
                    bundle = new Bundle();
                    bundle.putInt("type", 1);
                    target = ForgetPwdActivity.class;
                }
                break;
            default:
                return;
        }
        // Only tv_setting, confirm with status "0", and tv_pwd reach this line, and each of them
        // sets both bundle and target.
        ActivityNavigator.startActivity(this, target, bundle);
    }

    /** The whole number typed in tvCalculate, or 0 when it is empty or holds none. */
    private int typedCount() {
        try {
            // trim lets spaces around the number through. A value beyond the int range also throws
            // NumberFormatException and so gives 0.
            return Integer.parseInt(tvCalculate.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void toLogin() {
        ActivityNavigator.startActivity(this, LoginActivity.class);
    }

    /**
     * The body is empty, so the presenter's list callback changes nothing on this screen.
     */
    @Override
    public void showTakeWines(List<TakeWineEntity> wines) {

    }

    @Override
    public void showProgress(String message) {
        // The dialog stays up while a request runs, and hideProgress dismisses it.
        LoadingDialog.show(this, message);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dismiss();
    }

    /**
     * The body is empty, so presenter messages show nothing on this screen.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onSubmitted() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        // The result screen gets type 1 and the item's getWineBarnId value. finish takes this form
        // off the back stack, so Back from the result screen does not return to it.
        bundle.putString("transString", wine.getWineBarnId());
        ActivityNavigator.startActivity(this, OperateResultActivity.class, bundle);
        finish();
    }
}
