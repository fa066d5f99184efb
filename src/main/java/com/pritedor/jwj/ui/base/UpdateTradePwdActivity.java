/*
 * Lets the user change the trade password using old, new and confirmation fields and a confirm
 * button. On confirm, PwdUpdatePresenter runs checkTradePwd on the trimmed inputs, and only if
 * that passes does it send updateTradePwd with the session token from TokenManager. Results come
 * back through PwdUpdateView.Callback: success finishes the activity, and showToast and
 * hideLoading open and close LoadingDialog.
 */
package com.pritedor.jwj.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritedor.jwj.R;
import com.pritedor.jwj.contract.mine.PwdUpdateView;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.presenter.base.PwdUpdatePresenter;
import com.pritedor.jwj.ui.widget.LoadingDialog;

public class UpdateTradePwdActivity extends BaseActivity implements PwdUpdateView.Callback {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_old_pwd)
    EditText etOldPwd;
    @Bind(R.id.et_new_pwd)
    EditText etNewPwd;
    @Bind(R.id.et_confirm_pwd)
    EditText etConfirmPwd;

    /**
     * Latest trimmed input values, overwritten on each confirm tap.
     */
    private String newPwd, oldPwd, confirmPwd;

    @Override
    public void showToast(String msg) {
        // The message goes through LoadingDialog, so hideLoading closes this same dialog.
        LoadingDialog.show(this, msg);
    }

    @Override
    public void onUpdateFailed(String msg) {

    }

    @Override
    public void onUpdateSuccess() {
        finish();
    }

    @Override
    protected void initView() {
        tvTitle.setText("修改交易密码");
    }

    @Override
    protected void initPresenter() {
        // onViewClicked casts presenter to PwdUpdatePresenter, so this must stay that type.
        presenter = new PwdUpdatePresenter(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates activity_update_login_pwd, and the binder requires that layout to contain the
        // four field ids and both click ids.
        setContentView(R.layout.activity_update_login_pwd);
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Trimming means input of only spaces reaches checkTradePwd as an empty string.
                newPwd = etNewPwd.getText().toString().trim();
                oldPwd = etOldPwd.getText().toString().trim();
                confirmPwd = etConfirmPwd.getText().toString().trim();
                // The update is sent only when the trade check passes, using the token held by
                // TokenManager.
                if (((PwdUpdatePresenter) presenter).checkTradePwd(oldPwd, newPwd, confirmPwd)) {
                    ((PwdUpdatePresenter) presenter).updateTradePwd(TokenManager.getInstance().getToken(), oldPwd, newPwd, confirmPwd);
                }
                break;
        }
    }
}
