/*
 * Checks the client-side password rules of the login and password-change presenters without
 * opening any screen. Each invalid case must return false and leave its own toast, and each valid
 * case must return true. The presenters get null views or callbacks, so only their validation
 * methods run.
 */
package com.pritedor.jwj.account.presenter;

import com.pritedor.jwj.contract.mine.PwdUpdateView;
import com.pritedor.jwj.presenter.base.PwdUpdatePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PasswordChecksTest {

    /**
     * The cast chooses the constructor overload that takes a PwdUpdateView.Callback when null is
     * passed.
     */
    private final PwdUpdatePresenter pwd = new PwdUpdatePresenter((PwdUpdateView.Callback) null);

    private static void assertRejected(boolean passed, String toast) {
        // Because the check reads the latest toast, each rejection must show its own message for
        // the cases to be told apart.
        assertFalse(passed);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginPasswordIsSixToTwentyCharacters() {
        LoginPresenter login = new LoginPresenter(null);
        // Five characters fail and six pass, so the lower bound is six. An empty mobile is
        // reported even though the password is valid.
        assertRejected(login.validatePassword("13800000000", "12345"), "密码长度应大于6且小于20");
        assertRejected(login.validatePassword("", "123456"), "手机号不能为空");
        assertTrue(login.validatePassword("13800000000", "123456"));
    }

    @Test
    public void newLoginPasswordLengthAndMatchAreChecked() {
        assertRejected(pwd.checkLoginPwd("123456", "12345", "123456"), "密码长度应大于等于6且小于20");
        assertRejected(pwd.checkLoginPwd("123456", "1234567", "7654321"), "两次密码输入不一致");
        assertTrue(pwd.checkLoginPwd("123456", "1234567", "1234567"));
    }

    @Test
    public void tradePasswordIsSixCharacters() {
        // The trade password must be exactly six characters, so seven fails. An empty old password
        // is checked separately.
        assertRejected(pwd.checkTradePwd("123456", "1234567", "1234567"), "交易密码长度应为6位数");
        assertRejected(pwd.checkTradePwd("", "654321", "654321"), "原密码不能为空");
        assertTrue(pwd.checkTradePwd("123456", "654321", "654321"));
    }
}
