/*
 * Account-security screen that routes taps on three views: back closes it, the login-password row
 * opens the login-password editor, and the trade-password row reads the saved user's
 * tradePWDStatus to choose between two screens. initView registers this activity as the one click
 * listener for all three views.
 */
package com.pritedor.jwj.ui.mine

import android.os.Bundle
import android.view.View

import com.pritedor.jwj.R
import com.pritedor.jwj.data.session.UserManager
import com.pritedor.jwj.ui.base.BaseActivity
import com.pritedor.jwj.ui.base.ForgetPwdActivity
import com.pritedor.jwj.ui.base.UpdateLoginPwdActivity as LoginPwdSaveActivity
import com.pritedor.jwj.ui.base.UpdateTradePwdActivity as TradePwdSaveActivity
import kotlinx.android.synthetic.main.activity_account_security.*
import org.jetbrains.anko.startActivity

class AccountSecurityActivity : BaseActivity(), View.OnClickListener {
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.tv_login_pwd -> startActivity<LoginPwdSaveActivity>()
            R.id.tv_trade_pwd -> {
                val user = UserManager.getUser()
                // When tradePWDStatus is exactly "0", ForgetPwdActivity opens with extra "type" =
                // 2; any other value, null included, opens the trade-password editor.
                if ("0" == user.tradePWDStatus) {
                    startActivity<ForgetPwdActivity>("type" to 2)
                } else {
                    startActivity<TradePwdSaveActivity>()
                }
            }
        }
    }

    override fun initView() {
        tv_title.text = "账户安全"
        iv_back.setOnClickListener(this)
        tv_login_pwd.setOnClickListener(this)
        tv_trade_pwd.setOnClickListener(this)
    }

    override fun initPresenter() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_security)
    }
}
