/*
 * Lets the user choose how many bottles of a held wine to take, where to ship them, and confirm
 * with a trade password. initPresenter reads the wine from the intent and asks MakeOrderPresenter
 * for the default address, which arrives in showAddress. Choosing another address returns through
 * onActivityResult, and an AddressChangedEvent reloads the default. The counter buttons and the
 * confirm button read the typed amount through typedCount. Confirm passes the wine, count,
 * addressId and password to TakeWinePresenter, and onSubmitted then opens the result screen.
 * addressId is the state that both address paths write and that confirm checks.
 */
package com.pritedor.jwj.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.lib.image.ImageLoader;
import com.base.lib.util.ActivityNavigator;
import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.R;
import com.pritedor.jwj.contract.TakeWineContract;
import com.pritedor.jwj.shop.MakeOrderContract;
import com.pritedor.jwj.data.entity.AddressEntity;
import com.pritedor.jwj.data.entity.FreightAddressEntity;
import com.pritedor.jwj.data.entity.MakeOrderEntity;
import com.pritedor.jwj.data.entity.MineWineListBean;
import com.pritedor.jwj.data.entity.TakeWineEntity;
import com.pritedor.jwj.data.info.AddressChangedEvent;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.data.session.UserManager;
import com.pritedor.jwj.presenter.TakeWinePresenter;
import com.pritedor.jwj.payment.presenter.MakeOrderPresenter;
import com.pritedor.jwj.ui.base.BaseActivity;
import com.pritedor.jwj.ui.base.ForgetPwdActivity;
import com.pritedor.jwj.ui.base.LoginActivity;
import com.pritedor.jwj.ui.widget.LoadingDialog;
import com.pritedor.jwj.ui.widget.PayPsdInputView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TakeWineActivity extends BaseActivity implements MakeOrderContract.View, TakeWineContract.View {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_select_address)
    TextView tvSelectAddress;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.rl_address)
    RelativeLayout rlAddress;
    @Bind(R.id.rl_select_address)
    RelativeLayout rlSelectAddress;
    @Bind(R.id.iv_wine)
    ImageView ivWine;
    @Bind(R.id.tv_wine_name)
    TextView tvWineName;
    @Bind(R.id.tv_spec)
    TextView tvSpec;
    @Bind(R.id.tv_calculate)
    EditText tvCalculate;
    @Bind(R.id.et_pwd)
    PayPsdInputView etPwd;

    /**
     * Comes from the "transString" extra. The click handlers and onSubmitted read it, so the screen
     * expects that extra.
     */
    private MineWineListBean wine;

    /**
     * Handles only the freight-address requests. presenter handles the take-wine submission and is
     * cast to TakeWinePresenter where it is used.
     */
    private MakeOrderPresenter freightPresenter;
    /**
     * Null until the first address answer and empty when there is no default address.
     * TextUtils.isEmpty treats both as missing, so confirm will not submit.
     */
    private String addressId;

    /**
     * The handlers re-read tvCalculate before using count, so a typed value is honored; a field
     * without a whole number counts as 0.
     */
    private int count = 1;
    /**
     * Read again from etPwd on each confirm, so it holds the password entered at the last confirm.
     */
    private String payPassword;

    @Override
    public void toLogin() {
        ActivityNavigator.start(this, LoginActivity.class);
    }

    @Override
    public void showOrder(MakeOrderEntity data) {

    }

    @Override
    public void showTakeWines(List<TakeWineEntity> data) {

    }

    @Override
    public void showAddress(FreightAddressEntity data) {
        // With a default address, addressId is set and the address card replaces the select
        // prompt. Without one, addressId is cleared and the prompt is shown again.
        if (data.getDefaultAdress() != null) {
            AddressEntity entity = data.getDefaultAdress();
            addressId = entity.getAddressId();
            tvSelectAddress.setVisibility(View.GONE);
            rlAddress.setVisibility(View.VISIBLE);
            tvName.setText(entity.getName());
            tvMobile.setText(entity.getMobile());
            // Province, city, district and detail are joined with commas, so the parts P, C, D and
            // S show as "P,C,D,S".
            tvAddress.setText(entity.getProvinceName() + "," + entity.getCityName() + "," + entity.getDistrictName() + "," + entity.getDetailAddress());
        } else {
            addressId = "";
            tvSelectAddress.setVisibility(View.VISIBLE);
            rlAddress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress(String msg) {
        LoadingDialog.show(this, msg);
    }

    /**
     * Any AddressChangedEvent reloads the default address. Delivery is on the main thread because the
     * result updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressRefresh(AddressChangedEvent event) {
        freightPresenter.loadFreightAddress(TokenManager.getToken().getToken());
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    protected void initView() {
        tvTitle.setText("提酒");
    }

    @Override
    protected void initPresenter() {
        if (getIntent().getExtras() != null) {
            wine = (MineWineListBean) getIntent().getExtras().getSerializable("transString");
            // Shows the wine's name, thumbnail and capacity, so a capacity of 500 reads
            // "容量:500mL".
            tvWineName.setText(wine.getProductName());
            ImageLoader.load(this, wine.getThumbImg(), ivWine, R.drawable.bg_default_pic);
            tvSpec.setText("容量:" + wine.getCapacity() + "mL");
        }
        // Both presenters take this activity as their view, and the address request is sent as
        // soon as they exist.
        presenter = new TakeWinePresenter(this);
        freightPresenter = new MakeOrderPresenter(this);
        freightPresenter.loadFreightAddress(TokenManager.getToken().getToken());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for the request code that rl_select_address starts AddressActivity with,
        // and only those carrying data, are used. The returned address then fills the card the
        // same way showAddress does.
        if (data != null && requestCode == AddressActivity.resultCode) {
            AddressEntity address = (AddressEntity) data.getSerializableExtra("address");
            addressId = address.getAddressId();
            tvSelectAddress.setVisibility(View.GONE);
            rlAddress.setVisibility(View.VISIBLE);
            tvName.setText(address.getName());
            tvMobile.setText(address.getMobile());
            tvAddress.setText(address.getProvinceName() + "," + address.getCityName() + "," + address.getDistrictName() + "," + address.getDetailAddress());
        }
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_wine);
        // Registered here and unregistered in onDestroy, so AddressChangedEvent reaches
        // addressRefresh for as long as the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The freight presenter is detached on destroy.
        freightPresenter.detach();
    }

    @Override
    protected void onPause() {
        super.onPause();
        freightPresenter.resume();
    }

    @Override
    protected void onResume() {
        super.onResume();
        freightPresenter.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        freightPresenter.pause();
    }

    @OnClick({R.id.iv_back, R.id.rl_select_address, R.id.tv_plus, R.id.tv_minus, R.id.tv_confirm, R.id.tv_pwd})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_select_address:
                bundle = new Bundle();
                bundle.putBoolean("isSelectAddress", true);
                // isSelectAddress is passed to AddressActivity, and the request code is the one
                // onActivityResult checks for.
                ActivityNavigator.startForResult(this, AddressActivity.class, AddressActivity.resultCode, bundle);
                break;
            case R.id.tv_plus:
                // With amount 5, a typed 3 becomes 4, while a typed 5 stays 5 and shows the
                // maximum toast. The field is rewritten with the result.
                count = typedCount();
                if (count == wine.getAmount()) {
                    ToastUtil.show(App.getInstance(), "已到达最大数量");
                } else {
                    count++;
                }
                tvCalculate.setText(count + "");
                break;
            case R.id.tv_minus:
                // A typed 3 becomes 2, while 1 stays 1 with a toast. A field without a whole
                // number reads 0, also gets the toast and is rewritten as "0".
                count = typedCount();
                if (count <= 1) {
                    ToastUtil.show(App.getInstance(), "提酒数量不能小于1");
                } else {
                    count--;
                }
                tvCalculate.setText(count + "");
                break;
            case R.id.tv_confirm:
                // Password and count are read before any check, so each confirm uses what is on
                // screen at that moment.
                payPassword = etPwd.getPasswordString();
                count = typedCount();
                // no trade password set yet: go set one first
                if (TextUtils.equals("0", UserManager.getUser().getTradePWDStatus())) {
                    bundle = new Bundle();
                    bundle.putInt("type", 2);
                    ActivityNavigator.startWithBundle(this, ForgetPwdActivity.class, bundle);
                    return;
                }
                // Submits only when count is within 1 and the amount held and both an address and a
                // password are present. count is sent as a decimal string, e.g. "3".
                if (count < 1 || count > wine.getAmount()) {
                    ToastUtil.show(App.getInstance(), count < 1 ? "提酒数量不能小于1" : "已到达最大数量");
                } else if (TextUtils.isEmpty(addressId) || TextUtils.isEmpty(payPassword)) {
                    ToastUtil.show(App.getInstance(), "地址或交易密码不能为空");
                } else {
                    ((TakeWinePresenter) presenter).submitTakeWine(TokenManager.getToken().getToken(),
                            wine.getWineBarnId(), count + "", addressId, payPassword);
                }
                break;
            case R.id.tv_pwd:
                // Status "0" opens ForgetPwdActivity with type 2, as confirm does, and any other
                // status opens it with type 1.
                if (TextUtils.equals("0", UserManager.getUser().getTradePWDStatus())) {
                    bundle = new Bundle();
                    bundle.putInt("type", 2);
                    ActivityNavigator.startWithBundle(this, ForgetPwdActivity.class, bundle);
                } else {
                    bundle = new Bundle();
                    bundle.putInt("type", 1);
                    ActivityNavigator.startWithBundle(this, ForgetPwdActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    /** The whole number typed in tvCalculate, or 0 when it is empty or holds none. */
    private int typedCount() {
        // trim drops surrounding spaces, so " 4 " reads as 4. A number beyond int range also
        // throws NumberFormatException and so gives 0.
        try {
            return Integer.parseInt(tvCalculate.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onSubmitted() {
        // Opens OperateResultActivity with type 0 and the wine's barn id, then finishes, so this
        // form leaves the back stack.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        bundle.putString("transString", wine.getWineBarnId());
        ActivityNavigator.startWithBundle(this, OperateResultActivity.class, bundle);
        finish();
    }
}
