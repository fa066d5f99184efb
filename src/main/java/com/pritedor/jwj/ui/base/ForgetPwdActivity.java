/*
 * Screen for resetting a password by mobile number and verification code. The "type" intent extra
 * picks the mode, and both the title and the request sent depend on it. Tapping send-code asks
 * AccountPresenter to send a code. Only when an AccountCodeSentEvent arrives on the default
 * EventBus is the button disabled and a 60-second countdown started. A Timer thread ticks once a
 * second and posts to a UI-thread Handler, which updates the label. Confirm validates the inputs
 * and calls the presenter. The presenter's onPasswordUpdated callback ends the screen.
 */
package com.pritedor.jwj.ui.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.R;
import com.pritedor.jwj.account.presenter.AccountPresenter;
import com.pritedor.jwj.contract.ToggleContract;
import com.pritedor.jwj.data.info.AccountCodeSentEvent;
import com.pritedor.jwj.data.entity.UserEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.data.session.UserManager;
import com.pritedor.jwj.ui.widget.LoadingDialog;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPwdActivity extends BaseActivity implements ToggleContract.View {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.edt_mobile)
    EditText edtMobile;
    @Bind(R.id.tv_send_code)
    TextView tvSendCode;
    @Bind(R.id.edt_code)
    EditText edtCode;
    @Bind(R.id.edt_pwd)
    EditText edtPwd;

    private String mobile;
    private String pwd;
    private String code;
    private int type = 0;//0 表示忘记密码，1表示忘记交易密码
    private Timer timer = null;
    private TimerTask timerTask = null;
    /**
     * Seconds left on the send-code button. resetSendCode restores it to 60 after each countdown.
     */
    private int countdown = 60;
    /**
     * Timer ticks run on the Timer's own thread, and views may only change on the UI thread. The
     * ticks are posted to this handler, which is created with the activity, so the views update on
     * the UI thread. After 60 ticks countdown reaches 0 and the button is re-enabled.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            countdown--;
            tvSendCode.setText(countdown + " S");
            if (countdown <= 0) {
                resetSendCode();
            }
        }
    };

    //设置定时器
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }

        if (timerTask == null) {
            // A cancelled TimerTask cannot be scheduled again. stopTimer therefore nulls both
            // objects, so the next start builds fresh ones here.
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                }
            };
        }

        // The first tick comes 1 second after the code is sent, then one tick every second. For
        // example, after the first tick the label reads "59 S".
        timer.schedule(timerTask, 1000, 1000);
    }


    //停止定时器
    private void stopTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void resetSendCode() {
        stopTimer();
        // The count must go back to 60 before the button is enabled. Otherwise the next countdown
        // would start from 0 and go negative.
        countdown = 60;
        tvSendCode.setEnabled(true);
        tvSendCode.setText("发送验证码");
    }

    @Override
    public void showProgress(String message) {
        LoadingDialog.show(this, message);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void initView() {
        // With no extras, type stays 0 and the title keeps its layout text.
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras()
                    .getInt("type");
            if (type == 0) {
                tvTitle.setText("忘记密码");
            } else if (type == 1) {
                tvTitle.setText("忘记交易密码");
            } else {
                tvTitle.setText("设置交易密码");
            }
        }
    }

    @Override
    protected void initPresenter() {
        presenter = new AccountPresenter(this);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        // This is the library-wide default EventBus. It is separate from the app component's bus
        // that BaseActivity registers. The showTimer subscription depends on this registration.
        EventBus.getDefault()
                .register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the Timer thread so no tick reaches the handler after the views are gone.
        stopTimer();
        EventBus.getDefault()
                .unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_send_code, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_code:
                mobile = edtMobile.getText()
                        .toString()
                        .trim();
                if (!TextUtils.isEmpty(mobile)) {
                    // Mode 0 sends code kind "2", and every other mode sends "3".
                    if (type == 0) {
                        ((AccountPresenter) presenter).sendVerifyCode(mobile, "2");

                    } else {
                        ((AccountPresenter) presenter).sendVerifyCode(mobile, "3");
                    }
                } else {
                    ToastUtil.show(this, "手机号不能为空");
                }
                break;
            case R.id.tv_confirm:
                mobile = edtMobile.getText()
                        .toString()
                        .trim();
                pwd = edtPwd.getText()
                        .toString()
                        .trim();
                code = edtCode.getText()
                        .toString()
                        .trim();
                if (type == 0) {
                    // In mode 0, validation is left to the presenter. The same password is passed
                    // for both of the last two arguments.
                    if (((AccountPresenter) presenter).validateRegister(mobile, pwd, code)) {
                        ((AccountPresenter) presenter).setSecurityInfo(mobile, code, pwd, pwd);
                    }
                } else {
                    // The other modes need all three fields non-empty and a password of exactly 6
                    // characters. For example, "12345" is rejected with a toast. The current
                    // session token is sent along with the request.
                    if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(code)) {
                        if (pwd.length() == 6) {
                            ((AccountPresenter) presenter)
                                    .setSecurityInfoExtended(TokenManager.getToken()
                                            .getToken(), mobile, code, pwd, pwd);
                        } else {
                            ToastUtil.show(this, "密码长度只能为6");
                        }
                    } else {
                        ToastUtil.show(this, "输入不能为空");
                    }
                }
                break;
        }
    }

    /**
     * The countdown starts only when an AccountCodeSentEvent arrives on the default EventBus, not on the
     * click itself. The send button stays disabled until resetSendCode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showTimer(AccountCodeSentEvent event) {
        tvSendCode.setEnabled(false);
        startTimer();
    }

    @Override
    public void onPasswordUpdated() {
        // For the trade-password modes, the cached user's trade-password status is set to "1" and
        // saved, so other screens can read it without a new fetch.
        if (type > 0) {
            UserEntity user = UserManager.getUser();
            user.setTradePWDStatus("1");
            UserManager.saveUser(user);
        }
        finish();
    }
}
