/*
 * Runs account tasks end to end through the real screens against the shop server: login and
 * registration, password reset and change, settings and logout, session expiry and the update
 * check. Tests reach screens the way a user does, mostly from MainActivity's mine tab, by clicking
 * and then following the activity that was started. Verification codes are read from the server.
 * The server is reset and the session cleared both before and after each test, so a login or a
 * changed password never carries over.
 */
package com.pritedor.jwj.ui.account;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.pritedor.jwj.R;
import com.pritedor.jwj.TestServer;
import com.pritedor.jwj.Ui;
import com.pritedor.jwj.data.AppStorage;
import com.pritedor.jwj.data.api.AccountApi;
import com.pritedor.jwj.data.entity.BaseEntity;
import com.pritedor.jwj.data.entity.LoginEntity;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.data.session.UserManager;
import com.pritedor.jwj.ui.MainActivity;
import com.pritedor.jwj.ui.base.ForgetPwdActivity;
import com.pritedor.jwj.ui.base.LoginActivity;
import com.pritedor.jwj.ui.base.UpdateLoginPwdActivity;
import com.pritedor.jwj.ui.base.UpdateTradePwdActivity;
import com.pritedor.jwj.ui.base.WebViewActivity;
import com.pritedor.jwj.ui.home.HomeFragment;
import com.pritedor.jwj.ui.mine.AccountDetailsActivity;
import com.pritedor.jwj.ui.mine.AccountSecurityActivity;
import com.pritedor.jwj.ui.mine.SetupActivity;
import com.pritedor.jwj.ui.mine.WithdrawActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import shopstub.ShopServer;

import static com.pritedor.jwj.TestServer.DEALER_MOBILE;
import static com.pritedor.jwj.TestServer.DEALER_PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register, the passwords, settings and log out, and the update check, run from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Credentials of a second seeded account. The tests that reset its login password and set its
     * trade password use it.
     */
    private static final String FAN_MOBILE = "13800000002", FAN_PASSWORD = "fans1234";
    private ShopServer server;

    @Before
    @After
    public void loggedOutOnTheSeed() {
        server = TestServer.fresh();
        TokenManager.clearToken();
        UserManager.clearUser();
    }

    private static MainActivity mineTab() {
        MainActivity main = Ui.open(MainActivity.class, null);
        Ui.click(main, R.id.rb_mine);
        // Waits for the mine tab's view pager, which the helpers below page through.
        Ui.waitFor(() -> main.findViewById(R.id.vp_tab) != null);
        return main;
    }

    private static LoginActivity loginFromMineTab() {
        MainActivity main = mineTab();
        // While logged out, clicking the avatar row starts the login screen.
        Ui.click(main, R.id.rl_avator);
        return Ui.follow(main, LoginActivity.class);
    }

    /** The mine tab's third page (设置), its settings entry, and the settings screen. */
    private static SetupActivity settings(MainActivity main) {
        ((ViewPager) main.findViewById(R.id.vp_tab)).setCurrentItem(2);
        // The settings row can only be found once the pager has shown its third page.
        Ui.waitFor(() -> main.findViewById(R.id.rl_setting) != null);
        Ui.click(main, R.id.rl_setting);
        return Ui.follow(main, SetupActivity.class);
    }

    /** Clicks the button with the given text on the dialog shown last, after checking its question. */
    private static void answerDialog(String question, String button) {
        // The question must appear in exactly one view. The button is the first view with matching
        // text, and the idle after the click runs the dialog's handler.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, question, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(question, 1, found.size());
        found.clear();
        root.findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static BaseEntity<LoginEntity> login(String mobile, String password) {
        // Calls the login API directly, without touching the app's saved session, to see which
        // password the server now accepts.
        return ApiClient.create(AccountApi.class).login(mobile, password).toBlocking().single();
    }

    /** Sends a code from the screen, waits for the countdown and types the code the server sent. */
    private void sendCode(Activity screen, int mobileId, int codeId, String mobile, String type) {
        Ui.type(screen, mobileId, mobile);
        Ui.click(screen, R.id.tv_send_code);
        // The send button becomes disabled when the countdown starts, and its label reading 59 S
        // shows the timer is running before the code is typed.
        Ui.waitFor(() -> !screen.findViewById(R.id.tv_send_code).isEnabled());
        assertEquals("验证码发送成功", Ui.toast());
        Ui.waitFor(() -> Ui.text(screen, R.id.tv_send_code).equals("59 S"));
        // The code is looked up by mobile and type. The tests below pass 1 for registration, 2 for
        // the login-password reset and 3 for the trade-password screens.
        Ui.type(screen, codeId, server.verifyCode(mobile, type));
    }

    @Test
    public void logInFromTheMineTab() {
        LoginActivity login = loginFromMineTab();
        Ui.type(login, R.id.edt_login_mobile, DEALER_MOBILE);
        Ui.type(login, R.id.edt_login_pwd, "wrong-pwd");
        Ui.click(login, R.id.tv_login);
        // A wrong password keeps the login screen open and shows the server's message as a toast.
        Ui.waitFor(() -> "密码错误".equals(Ui.toast()));
        assertFalse(login.isFinishing());

        Ui.type(login, R.id.edt_login_pwd, DEALER_PASSWORD);
        Ui.click(login, R.id.tv_login);
        Ui.waitFor(login::isFinishing);
        assertEquals("登陆成功", Ui.toast());
        // The seeded dealer balance of 5000.0 is read with the token the screen saved, which shows
        // that token is one the server accepts.
        assertEquals(5000.0, server.balance(TokenManager.getInstance().getToken()), 0.001);
        assertEquals("城南经销商", UserManager.getUser().getNickname());
    }

    @Test
    public void registerWithTheSentCodeThenLogIn() {
        LoginActivity login = loginFromMineTab();
        ((ViewGroup) login.findViewById(R.id.tl_login)).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_register).getVisibility());
        sendCode(login, R.id.edt_register_mobile, R.id.edt_register_code, "13900000009", "1");
        ViewGroup tabs = login.findViewById(R.id.tl_login);
        // Switching to the login tab and back must stop the countdown and reset the send button,
        // as checked next.
        tabs.getChildAt(0).performClick();
        tabs.getChildAt(1).performClick();
        assertTrue(login.findViewById(R.id.tv_send_code).isEnabled());
        assertEquals("发送验证码", Ui.text(login, R.id.tv_send_code));
        // A second send gives the code that is then used to register.
        sendCode(login, R.id.edt_register_mobile, R.id.edt_register_code, "13900000009", "1");
        Ui.type(login, R.id.edt_register_pwd, "newuser1");
        // With the dealer's mobile in the edt_dealer_mobile field, the new user's dealer id reads
        // U1 after login.
        Ui.type(login, R.id.edt_dealer_mobile, DEALER_MOBILE);
        Ui.click(login, R.id.tv_register);
        Ui.waitFor(() -> "注册成功".equals(Ui.toast()));
        // After registering, the screen returns to the login form, clears the registration mobile
        // and enables the send button again.
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_login).getVisibility());
        assertEquals("", Ui.text(login, R.id.edt_register_mobile));
        assertTrue(login.findViewById(R.id.tv_send_code).isEnabled());

        Ui.type(login, R.id.edt_login_mobile, "13900000009");
        Ui.type(login, R.id.edt_login_pwd, "newuser1");
        Ui.click(login, R.id.tv_login);
        Ui.waitFor(login::isFinishing);
        assertEquals("13900000009", UserManager.getUser().getMobile());
        assertEquals("U1", UserManager.getUser().getDealerId());
    }

    @Test
    public void resetTheLoginPasswordFromTheLoginScreen() {
        LoginActivity login = loginFromMineTab();
        Ui.click(login, R.id.tv_forget_pwd);
        ForgetPwdActivity forget = Ui.follow(login, ForgetPwdActivity.class);
        assertEquals("忘记密码", Ui.text(forget, R.id.tv_title));
        sendCode(forget, R.id.edt_mobile, R.id.edt_code, FAN_MOBILE, "2");
        Ui.type(forget, R.id.edt_pwd, "fans5678");
        Ui.click(forget, R.id.tv_confirm);
        Ui.waitFor(forget::isFinishing);
        assertEquals("设置成功", Ui.toast());

        // The login screen is still open under the reset screen. It must now refuse the old
        // password and accept the new one.
        Ui.type(login, R.id.edt_login_mobile, FAN_MOBILE);
        Ui.type(login, R.id.edt_login_pwd, FAN_PASSWORD);
        Ui.click(login, R.id.tv_login);
        Ui.waitFor(() -> "密码错误".equals(Ui.toast()));
        Ui.type(login, R.id.edt_login_pwd, "fans5678");
        Ui.click(login, R.id.tv_login);
        Ui.waitFor(login::isFinishing);
    }

    @Test
    public void setTheTradePasswordFromAccountSecurityAndResetItFromWithdraw() {
        // Logging in through the API first makes the mine tab open already signed in.
        Ui.logIn(FAN_MOBILE, FAN_PASSWORD);
        MainActivity main = mineTab();
        SetupActivity setup = settings(main);
        Ui.click(setup, R.id.tv_security);
        AccountSecurityActivity security = Ui.follow(setup, AccountSecurityActivity.class);
        Ui.click(security, R.id.tv_trade_pwd);
        ForgetPwdActivity set = Ui.follow(security, ForgetPwdActivity.class);
        // Opened from account security, ForgetPwdActivity is titled for setting a trade password.
        // Opened from withdraw, it is titled for resetting one, as checked below.
        assertEquals("设置交易密码", Ui.text(set, R.id.tv_title));
        sendCode(set, R.id.edt_mobile, R.id.edt_code, FAN_MOBILE, "3");
        Ui.type(set, R.id.edt_pwd, "246802");
        Ui.click(set, R.id.tv_confirm);
        Ui.waitFor(set::isFinishing);
        // The status is checked in the app's saved user and in a fresh login, so the screen must
        // update both the local copy and the server.
        assertEquals("1", UserManager.getUser().getTradePWDStatus());
        assertEquals("1", login(FAN_MOBILE, FAN_PASSWORD).getData().getUser().getTradePWDStatus());

        // The balance entry on the same MainActivity leads to the withdraw screen through account
        // details.
        Ui.click(main, R.id.tv_balance);
        AccountDetailsActivity details = Ui.follow(main, AccountDetailsActivity.class);
        Ui.click(details, R.id.tv_withdraw);
        WithdrawActivity withdraw = Ui.follow(details, WithdrawActivity.class);
        Ui.click(withdraw, R.id.tv_pwd);
        ForgetPwdActivity reset = Ui.follow(withdraw, ForgetPwdActivity.class);
        assertEquals("忘记交易密码", Ui.text(reset, R.id.tv_title));
        sendCode(reset, R.id.edt_mobile, R.id.edt_code, FAN_MOBILE, "3");
        Ui.type(reset, R.id.edt_pwd, "135790");
        Ui.click(reset, R.id.tv_confirm);
        Ui.waitFor(reset::isFinishing);
        // Changing 135790 to itself succeeds only if 135790 is now the trade password, which shows
        // the reset reached the server.
        assertEquals(0, ApiClient.create(AccountApi.class).changeTradePassword(TokenManager.getInstance().getToken(),
                "135790", "135790", "135790").toBlocking().single().getCode());
    }

    @Test
    public void changeTheLoginAndTheTradePasswordFromAccountSecurity() {
        Ui.logIn(DEALER_MOBILE, DEALER_PASSWORD);
        SetupActivity setup = settings(mineTab());
        Ui.click(setup, R.id.tv_security);
        AccountSecurityActivity security = Ui.follow(setup, AccountSecurityActivity.class);

        Ui.click(security, R.id.tv_login_pwd);
        UpdateLoginPwdActivity loginPwd = Ui.follow(security, UpdateLoginPwdActivity.class);
        assertEquals("修改登录密码", Ui.text(loginPwd, R.id.tv_title));
        Ui.type(loginPwd, R.id.et_old_pwd, DEALER_PASSWORD);
        Ui.type(loginPwd, R.id.et_new_pwd, "dealer456");
        Ui.type(loginPwd, R.id.et_confirm_pwd, "dealer456");
        Ui.click(loginPwd, R.id.tv_confirm);
        Ui.waitFor(loginPwd::isFinishing);
        assertEquals("修改成功", Ui.toast());

        Ui.click(security, R.id.tv_trade_pwd);
        UpdateTradePwdActivity tradePwd = Ui.follow(security, UpdateTradePwdActivity.class);
        assertEquals("修改交易密码", Ui.text(tradePwd, R.id.tv_title));
        Ui.type(tradePwd, R.id.et_old_pwd, TestServer.DEALER_TRADE_PASSWORD);
        Ui.type(tradePwd, R.id.et_new_pwd, "654321");
        Ui.type(tradePwd, R.id.et_confirm_pwd, "654321");
        Ui.click(tradePwd, R.id.tv_confirm);
        Ui.waitFor(tradePwd::isFinishing);

        // The old login password is now refused with the same message as a wrong password.
        assertEquals("密码错误", login(DEALER_MOBILE, DEALER_PASSWORD).getMsg());
        String token = login(DEALER_MOBILE, "dealer456").getData().getToken();
        // Changing 654321 to itself succeeds only if it is now the trade password.
        assertEquals(0, ApiClient.create(AccountApi.class).changeTradePassword(token, "654321", "654321", "654321")
                .toBlocking().single().getCode());
    }

    @Test
    public void settingsShowTheVersionClearTheCacheOpenTheAgreementAndLogOut() throws Exception {
        Ui.logIn(DEALER_MOBILE, DEALER_PASSWORD);
        // The folder under AppStorage.rootPath is emptied first, so the size shown in settings
        // comes from this one 5-byte file alone.
        File cached = new File(AppStorage.rootPath, "cached.jpg");
        cached.getParentFile().mkdirs();
        for (File old : cached.getParentFile().listFiles()) {
            old.delete();
        }
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[5]);
        }
        SetupActivity setup = settings(mineTab());
        assertEquals("1.0", Ui.text(setup, R.id.tv_version));
        // Five bytes show as 5.00B. After clearing, the label is empty, not zero.
        assertEquals("5.00B", Ui.text(setup, R.id.tv_cache));
        Ui.click(setup, R.id.tv_cache);
        answerDialog("是否清空缓存", "确定");
        assertFalse(cached.exists());
        assertEquals("", Ui.text(setup, R.id.tv_cache));

        Ui.click(setup, R.id.tvAgreement);
        WebViewActivity web = Ui.follow(setup, WebViewActivity.class);
        // The agreement opens as a URL ending in the #/PlatformAgreement route, passed in the
        // transString extra.
        assertTrue(web.getIntent().getStringExtra("transString").endsWith("#/PlatformAgreement"));

        Ui.click(setup, R.id.tv_logout);
        // Cancelling the logout dialog must keep the token. Only confirming clears the token and
        // user, closes settings and opens login.
        answerDialog("是否退出登录", "取消");
        assertFalse(TokenManager.getInstance().getToken().isEmpty());
        Ui.click(setup, R.id.tv_logout);
        answerDialog("是否退出登录", "确定");
        assertEquals("", TokenManager.getInstance().getToken());
        assertEquals("", UserManager.getUser().getMobile());
        assertTrue(setup.isFinishing());
        Ui.follow(setup, LoginActivity.class);
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndInstalledAnEqualOneIsNot() throws Exception {
        // External storage is mounted at the parent of AppStorage.rootPath, so the download lands
        // where the test later looks for the .apk.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // As on a device, the storage stays where AppStorage found it when first loaded.
        ShadowEnvironment.setExternalStorageDirectory(new File(AppStorage.rootPath).getParentFile().toPath());
        PackageInfo app = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.pritedor.jwj");
        // With the installed versionCode at 2 the server's offer is not newer, so no dialog may
        // appear once the home list has loaded.
        app.versionCode = 2;
        MainActivity same = Ui.open(MainActivity.class, null);
        Ui.waitFor(() -> {
            HomeFragment home = (HomeFragment) same.getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG);
            RecyclerView list = home == null ? null : (RecyclerView) home.getView().findViewById(R.id.xlv_home);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= 4;
        });
        assertNull(ShadowDialog.getLatestDialog());

        // Lowering the installed versionCode to 1 makes the same offer newer, so the update dialog
        // appears.
        app.versionCode = 1;
        MainActivity main = Ui.open(MainActivity.class, null);
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        answerDialog("发现新的app版本,是否需要更新", "确定");
        Dialog progress = ShadowDialog.getLatestDialog();
        // The download runs in the background. It is finished when an install intent has been
        // started and the progress dialog has closed.
        Ui.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null && !progress.isShowing());
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is passed as a content URI with that file provider authority and typed as an
        // Android package archive.
        assertEquals("com.foamtrace.photopicker.fileprovider", install.getData().getAuthority());
        File[] apks = new File(AppStorage.rootPath).listFiles((dir, name) -> name.endsWith(".apk"));
        // Exactly one .apk must exist, holding the body the server sends for the update.
        assertEquals(1, apks.length);
        assertEquals("placeholder package shop-2.apk", new String(java.nio.file.Files.readAllBytes(apks[0].toPath()), "UTF-8"));

        // Without storage the download fails, and its progress dialog goes away.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        MainActivity again = Ui.open(MainActivity.class, null);
        // Waits for a dialog newer than the earlier progress dialog, which is this launch's update
        // prompt.
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != progress);
        answerDialog("发现新的app版本,是否需要更新", "确定");
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed instanceof ProgressDialog);
        Ui.waitFor(() -> !failed.isShowing());
        // With storage removed, no install screen may be started.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void loginAndRegisterFormsAreCheckedBeforeTheServerAndItsRefusalsShown() {
        LoginActivity login = Ui.open(LoginActivity.class, null);
        Ui.type(login, R.id.edt_login_mobile, DEALER_MOBILE);
        Ui.click(login, R.id.tv_login);
        // With a mobile but no password, the form is rejected locally before any request is sent.
        assertEquals("密码不能为空", Ui.toast());

        Ui.click(login, R.id.tv_send_code);
        assertEquals("手机号不能为空", Ui.toast());
        Ui.type(login, R.id.edt_register_mobile, DEALER_MOBILE);
        Ui.click(login, R.id.tv_send_code);
        // A registered mobile makes the server refuse to send a code, and the send button stays
        // enabled so the user can try again.
        Ui.waitFor(() -> "该手机号已注册".equals(Ui.toast()));
        assertTrue(login.findViewById(R.id.tv_send_code).isEnabled());

        Ui.type(login, R.id.edt_register_mobile, "13900000008");
        Ui.type(login, R.id.edt_register_pwd, "12345");
        Ui.click(login, R.id.tv_register);
        // Checks run in a fixed order: the missing code is reported before the five-character
        // password. Only a complete form reaches the server, which rejects code 000000.
        assertEquals("验证码不能为空", Ui.toast());
        Ui.type(login, R.id.edt_register_code, "000000");
        Ui.click(login, R.id.tv_register);
        assertEquals("密码长度应大于6且小于20", Ui.toast());
        Ui.type(login, R.id.edt_register_pwd, "123456");
        Ui.click(login, R.id.tv_register);
        Ui.waitFor(() -> "验证码错误".equals(Ui.toast()));
        // A refusal from the server leaves the typed mobile in the form.
        assertEquals("13900000008", Ui.text(login, R.id.edt_register_mobile));
    }

    @Test
    public void passwordFormsAreCheckedBeforeTheServerAndItsRefusalsShown() {
        Ui.logIn(DEALER_MOBILE, DEALER_PASSWORD);
        // Extra type 0 opens the login-password form and type 1, below, the trade-password form;
        // each has its own length rule and message.
        ForgetPwdActivity forget = Ui.open(ForgetPwdActivity.class, new Intent().putExtra("type", 0));
        Ui.type(forget, R.id.edt_mobile, DEALER_MOBILE);
        Ui.type(forget, R.id.edt_code, "000000");
        Ui.type(forget, R.id.edt_pwd, "12345");
        Ui.click(forget, R.id.tv_confirm);
        assertEquals("密码长度应大于等于6且小于20", Ui.toast());
        Ui.type(forget, R.id.edt_pwd, "123456");
        Ui.click(forget, R.id.tv_confirm);
        Ui.waitFor(() -> "验证码错误".equals(Ui.toast()));
        assertFalse(forget.isFinishing());

        ForgetPwdActivity trade = Ui.open(ForgetPwdActivity.class, new Intent().putExtra("type", 1));
        Ui.click(trade, R.id.tv_send_code);
        assertEquals("手机号不能为空", Ui.toast());
        Ui.type(trade, R.id.edt_mobile, DEALER_MOBILE);
        Ui.type(trade, R.id.edt_pwd, "12345");
        Ui.click(trade, R.id.tv_confirm);
        // With mobile and password filled but no code, the trade form first reports empty input.
        // After a code is entered, it reports its six-character rule.
        assertEquals("输入不能为空", Ui.toast());
        Ui.type(trade, R.id.edt_code, "000000");
        Ui.click(trade, R.id.tv_confirm);
        assertEquals("密码长度只能为6", Ui.toast());

        UpdateLoginPwdActivity change = Ui.open(UpdateLoginPwdActivity.class, null);
        Ui.type(change, R.id.et_old_pwd, "not-mine1");
        Ui.type(change, R.id.et_new_pwd, "dealer456");
        Ui.type(change, R.id.et_confirm_pwd, "dealer456");
        Ui.click(change, R.id.tv_confirm);
        Ui.waitFor(() -> "原密码错误".equals(Ui.toast()));
        assertFalse(change.isFinishing());
        // A refused change must leave the old login password working on the server.
        assertEquals(0, login(DEALER_MOBILE, DEALER_PASSWORD).getCode());
    }

    @Test
    public void anExpiredSessionIsClearedAndLoginOpens() {
        Ui.logIn(DEALER_MOBILE, DEALER_PASSWORD);
        // Resetting the server drops the token saved above, so the mine tab's requests come back
        // refused and the app clears the session.
        server.reset();
        MainActivity main = mineTab();
        Ui.waitFor(() -> TokenManager.getInstance().getToken().isEmpty());
        assertEquals("登陆已失效,请重新登陆", Ui.toast());
        Ui.follow(main, LoginActivity.class);

        ((ViewPager) main.findViewById(R.id.vp_tab)).setCurrentItem(2);
        // After the expiry, the settings row sends the logged-out user to login, not to settings.
        Ui.waitFor(() -> main.findViewById(R.id.rl_setting) != null);
        Ui.click(main, R.id.rl_setting);
        Ui.follow(main, LoginActivity.class);
    }
}
