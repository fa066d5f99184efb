/*
 * Login and registration screen that switches between two forms with a two-tab bar: tab 0 shows
 * the login form and the forgot-password link, tab 1 the registration form. Clicks go through
 * onViewClicked, which reads trimmed inputs and hands validation and network calls to
 * LoginPresenter, or opens a web page or the forgot-password screen. When a CodeSentEvent arrives
 * on the EventBus the send-code button is disabled for a 60-second countdown: a Timer thread ticks
 * every second and posts to timerHandler, which updates the label on the main thread. Presenter
 * callbacks close the screen after login or return to the login tab after registration.
 */
package com.pritedor.jwj.ui.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.lib.util.ActivityNavigator;
import com.base.lib.util.ToastUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.pritedor.jwj.R;
import com.pritedor.jwj.account.presenter.LoginPresenter;
import com.pritedor.jwj.area.ReloadContract;
import com.pritedor.jwj.data.info.CodeSentEvent;
import com.pritedor.jwj.data.entity.TabEntity;
import com.pritedor.jwj.ui.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements ReloadContract.View {

    @Bind(R.id.tl_login)
    CommonTabLayout tlLogin;
    @Bind(R.id.ll_login)
    LinearLayout llLogin;
    @Bind(R.id.ll_register)
    LinearLayout llRegister;
    @Bind(R.id.edt_login_mobile)
    EditText edtLoginMobile;
    @Bind(R.id.edt_login_pwd)
    EditText edtLoginPwd;
    @Bind(R.id.edt_register_mobile)
    EditText edtRegisterMobile;
    @Bind(R.id.edt_register_pwd)
    EditText edtRegisterPwd;
    @Bind(R.id.tv_send_code)
    TextView tvSendCode;
    @Bind(R.id.edt_register_code)
    EditText edtRegisterCode;
    @Bind(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    /**
     * Last trimmed inputs, overwritten on each click; login and register both write mobile and
     * password.
     */
    private String mobile, password, registerCode;
    /**
     * The order fixes tab positions: index 0 is login and index 1 is register, which onTabSelect
     * tests.
     */
    private String[] tabTitles = {"登陆", "注册"};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    /**
     * timer and timerTask are null whenever no countdown is running; stopCountdown puts them back
     * to null.
     */
    private Timer timer = null;
    private TimerTask timerTask = null;
    /**
     * Seconds left on the send-code button; starts at 60 and is restored by resetCountdown.
     */
    private int countdown = 60;
    @Bind(R.id.edt_dealer_mobile)
    EditText edtDealerMobile;
    private String dealerMobile;
    /**
     * Built on the main thread with the default Handler constructor, so handleMessage runs there
     * and may touch views. Each tick takes one second off: the first shows "59 S", and when the
     * count reaches 0 after 60 ticks the button is reset.
     */
    Handler timerHandler = new Handler() {

        public void handleMessage(Message msg) {
            countdown--;
            tvSendCode.setText(countdown + " S");
            if (countdown <= 0) {
                resetCountdown();
            }
        }
    };

    /**
     * Reuses a timer or task that already exists and builds new ones otherwise; the first tick
     * comes 1000 ms after the call, then one every 1000 ms.
     */
    private void startCountdown() {
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread, so it only posts an empty message instead of
                    // changing the label itself.
                    timerHandler.sendEmptyMessage(0);
                }
            };
        }
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * Both references are cancelled and dropped so the next startCountdown builds new objects,
     * because a cancelled TimerTask or Timer cannot be scheduled again.
     */
    private void stopCountdown() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Stops the ticks first so no pending tick can lower the restored count, then sets the count
     * back to 60 and re-enables the button with its original label.
     */
    private void resetCountdown() {
        stopCountdown();
        countdown = 60;
        tvSendCode.setEnabled(true);
        tvSendCode.setText("发送验证码");
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * Goes back to the login tab, resets the send-code countdown and clears every registration input.
     */
    @Override
    public void onRegisterSuccess() {
        resetCountdown();
        tlLogin.setCurrentTab(0);
        llLogin.setVisibility(View.VISIBLE);
        llRegister.setVisibility(View.GONE);
        tvForgetPwd.setVisibility(View.VISIBLE);
        edtRegisterPwd.setText("");
        edtRegisterMobile.setText("");
        edtRegisterCode.setText("");
    }

    /**
     * Tab entities are added in the order of tabTitles, so tab positions match the indexes used in
     * onTabSelect.
     */
    @Override
    protected void initView() {
        for (String title : tabTitles) {
            tabEntities.add(new TabEntity(title));
        }

        tlLogin.setTabData(tabEntities);
        tlLogin.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    llLogin.setVisibility(View.VISIBLE);
                    llRegister.setVisibility(View.GONE);
                    tvForgetPwd.setVisibility(View.VISIBLE);
                    // Leaving the registration tab resets any running countdown, so the send-code
                    // button is free again on return.
                    resetCountdown();
                } else {
                    llLogin.setVisibility(View.GONE);
                    llRegister.setVisibility(View.VISIBLE);
                    tvForgetPwd.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // HTML underline markup makes the forgot-password text look like a link.
        tvForgetPwd.setText(Html.fromHtml("<u>忘记密码？</u>"));

    }

    @Override
    protected void initPresenter() {
        // The presenter field is declared in BaseActivity; the casts to LoginPresenter in
        // onViewClicked depend on this assignment.
        presenter = new LoginPresenter(this);
    }


    @Override
    public void showProgress(String msg) {
        // LoadingDialog is shown through static calls, so hideProgress closes it without holding a
        // reference.
        LoadingDialog.show(this, msg);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Needed so that showTimer receives CodeSentEvent events. It is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown here stops the Timer thread from posting ticks to the handler
        // after the screen is gone.
        stopCountdown();
        EventBus.getDefault().unregister(this);

    }

    @OnClick({R.id.tv_forget_pwd, R.id.tv_login, R.id.tv_register, R.id.tv_rules, R.id.tv_send_code})
    public void onViewClicked(View view) {
        Bundle bundle;
        Class activity = null;
        switch (view.getId()) {
            case R.id.tv_send_code:
                // The send-code case checks only that the number is not empty; the countdown does
                // not start here but when a CodeSentEvent arrives.
                mobile = edtRegisterMobile.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.show(this, "手机号不能为空");
                    return;
                }
                ((LoginPresenter) presenter).sendCode(mobile, "1");
                return;
            case R.id.tv_rules:
                bundle = new Bundle();
                bundle.putString("title", "示例平台服务协议");
                bundle.putString("transString", "http://wine-platform.example/app/contract/dist/index.html#/userlogagreement");
                activity = WebViewActivity.class;
                break;
            case R.id.tv_forget_pwd:
                bundle = new Bundle();
                bundle.putInt("type", 0);
                activity = ForgetPwdActivity.class;
                break;
            case R.id.tv_login:
                mobile = edtLoginMobile.getText().toString().trim();
                password = edtLoginPwd.getText().toString().trim();
                // login is called only when validatePassword returns true.
                if (((LoginPresenter) presenter).validatePassword(mobile, password))
                    ((LoginPresenter) presenter).login(mobile, password);
                return;
            case R.id.tv_register:
                mobile = edtRegisterMobile.getText().toString().trim();
                password = edtRegisterPwd.getText().toString().trim();
                registerCode = edtRegisterCode.getText().toString().trim();
                // The dealer mobile is not part of validateRegisterForm and is passed to register
                // as entered, empty or not.
                dealerMobile = edtDealerMobile.getText().toString().trim();
                if (((LoginPresenter) presenter).validateRegisterForm(mobile, password, registerCode))
                    ((LoginPresenter) presenter).register(mobile, password, registerCode, dealerMobile);
                return;
            default:
                return;
        }
        // Only reached from cases that end in break, and each of those sets both bundle and
        // activity.
        ActivityNavigator.start(this, activity, bundle);
    }

    /**
     * Delivered on the main thread. Any CodeSentEvent disables the send-code button and starts the
     * countdown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showTimer(CodeSentEvent event) {
        tvSendCode.setEnabled(false);
        startCountdown();
    }


}
