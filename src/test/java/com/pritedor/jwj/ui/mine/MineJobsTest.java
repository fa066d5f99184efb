/*
 * Runs the mine tab and the screens it opens under Robolectric against a stub server made fresh
 * for every test. The dealer is logged in first, unless a test logs in another user or clears the
 * token. Each test reaches a screen through real clicks and follows the activity it starts with
 * Ui.follow. It then checks the screen's text and what the server stored, read back through
 * blocking MineApi and ShopApi calls. Picker screens return their result only when answer hands it
 * to the caller, and the helpers idle the main looper after clicks so posted work runs before the
 * next check.
 */
package com.pritedor.jwj.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.base.lib.util.DateFormatter;
import com.foamtrace.photopicker.PhotoPickerActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pritedor.jwj.R;
import com.pritedor.jwj.TestServer;
import com.pritedor.jwj.Ui;
import com.pritedor.jwj.data.api.MineApi;
import com.pritedor.jwj.data.api.ShopApi;
import com.pritedor.jwj.data.entity.AddressEntity;
import com.pritedor.jwj.data.entity.BankCardEntity;
import com.pritedor.jwj.data.entity.UserEntity;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.ui.MainActivity;
import com.pritedor.jwj.ui.base.ForgetPwdActivity;
import com.pritedor.jwj.ui.base.LoginActivity;
import com.pritedor.jwj.ui.mall.GoodDetailsActivity;
import com.pritedor.jwj.ui.mall.MakeOrderActivity;
import com.pritedor.jwj.ui.widget.AreaSelectDialog;
import com.pritedor.jwj.ui.widget.EditGoodsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import shopstub.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab and the screens it opens, run from the tab the way a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * Made fresh for each test; tests take it offline or read a token's balance through it.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        // Every test starts logged in as the dealer; the tests for another user or a guest replace
        // or clear that login themselves.
        Ui.logIn(TestServer.DEALER_MOBILE, TestServer.DEALER_PASSWORD);
    }

    private static String token() {
        // The token of whoever is logged in now, so it changes after a test logs in another user.
        return TokenManager.getToken().getToken();
    }

    private static MineApi api() {
        return ApiClient.create(MineApi.class);
    }

    private static MainActivity mineTab() {
        MainActivity main = Ui.open(MainActivity.class, null);
        Ui.click(main, R.id.rb_mine);
        // The balance text is the sign that the account data has arrived. It matches the dealer's
        // 5000.00, so this helper suits the dealer's login only.
        Ui.waitFor(() -> mine(main) != null && Ui.text(main, R.id.tv_balance).equals("我的余额\n5000.00"));
        return main;
    }

    private static MineFragment mine(MainActivity main) {
        // Null until MainActivity has added the fragment, which the waits that call this allow
        // for.
        return (MineFragment) main.getSupportFragmentManager().findFragmentByTag(MineFragment.TAG);
    }

    /** The page of the mine tab that the header's pager shows now. */
    private static View page(MainActivity main, String tag) {
        Fragment f = mine(main).getChildFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, f);
        // Fails unless the page is added and not hidden, so it returns only the page the header's
        // pager shows now.
        assertTrue(tag, f.isAdded() && !f.isHidden());
        return f.getView();
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        // Idling the main looper runs what the click posted before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int rows(Activity a, int listId) {
        RecyclerView list = (RecyclerView) a.findViewById(listId);
        // Gives 0 while the list has no adapter yet, so waits can poll a list before the screen
        // sets it up.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static View withText(View root, String text) {
        // Searches depth-first in child order; the first TextView whose text equals the given one
        // wins, and null means none matched.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses 确定 on the showing dialog that asks the question. */
    private static void confirm(String question) {
        // Searches every dialog shown during the test, skipping those already closed, for one that
        // contains the question's text, then clicks the 确定 view inside it.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View root = dialog.getWindow().getDecorView();
            if (dialog.isShowing() && withText(root, question) != null) {
                withText(root, "确定").performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // No showing dialog with that text fails the test.
        throw new AssertionError("no dialog asks " + question);
    }

    private static AreaSelectDialog areaDialog() {
        AreaSelectDialog areas = null;
        // Keeps the last AreaSelectDialog among the shown dialogs, so the newest one wins. With
        // none, the isShowing call fails with a NullPointerException.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            areas = d instanceof AreaSelectDialog ? (AreaSelectDialog) d : areas;
        }
        assertTrue(areas.isShowing());
        return areas;
    }

    /** Taps each place once the area dialog lists it first, level by level as the server answers. */
    private static void pick(AreaSelectDialog areas, String... places) {
        RecyclerView list = (RecyclerView) areas.findViewById(R.id.rlv_area);
        for (String place : places) {
            // Each level lists only after the server answers, so the wait checks that the first
            // row names the place before clicking it. Each place must therefore be the first entry
            // of its level.
            Ui.waitFor(() -> list.getAdapter().getItemCount() > 0 && withText(Ui.row(list, 0), place) != null);
            Ui.row(list, 0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Moves the header's pager to page 2, the settings page, idles so it shows, then taps the
     * entry with the given id there.
     */
    private static void setupPage(MainActivity main, int id) {
        ((ViewPager) main.findViewById(R.id.vp_tab)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        tap(page(main, SetupFragment.CLASS_NAME), id);
    }

    private static List<BankCardEntity> cards() {
        // The cards the server holds for the logged-in user, read synchronously.
        return api().getBankList(token()).toBlocking().single().getData();
    }

    /** Scrolls the list to its last row, which asks for the next page. */
    private static void loadMore(RecyclerView list) {
        // Ui.row is asked for a row, then the idle scroll state is reported, which is what the
        // list reacts to by loading the next page.
        Ui.row(list, 0);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /**
     * With 10 records a page and the header row, the first page shows 11 rows, page two 10 more.
     * A page that fails stays next in line; after the end and a refresh, paging runs to the end again.
     */
    private void pagesOnAfterAFailedPageAndARefresh(RecyclerView list, int all) {
        // For all = 22: 11 rows (10 records plus the header), 21 after page two, and 23 after the
        // last page of 2.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 11);
        // Offline, page two fails with the network toast; back online, the same scroll brings it
        // in.
        server.offline(true);
        loadMore(list);
        Ui.waitFor(() -> "网络连接错误".equals(Ui.toast()));
        server.offline(false);
        loadMore(list);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 21);
        loadMore(list);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == all + 1);
        loadMore(list);
        // noMore is read by reflection to confirm the list has marked its end after one more
        // scroll.
        Ui.waitFor(() -> ReflectionHelpers.<Boolean>getField(list, "noMore"));

        ((XRecyclerView) list).setRefreshing(true);
        // The refresh clears the list back to the first page. The wait is for a non-empty count,
        // and the count is then checked to be 11.
        Ui.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(11, list.getAdapter().getItemCount());
        // After the refresh, paging runs to the end again, so the end reached earlier does not
        // block it.
        loadMore(list);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 21);
        loadMore(list);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == all + 1);
    }

    /** Hands the picker's answer back to the screen that opened it. */
    private static void answer(Activity caller, Activity picker) {
        // The picker must have finished, which it does once a row is picked.
        assertTrue(picker.isFinishing());
        // Robolectric does not pass a finished activity's result back on its own. The picker's
        // result code and intent therefore go to the caller, with the picker's own intent as the
        // request.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void theMineTabShowsTheAccountItsThreePagesAndDialsTheService() throws Exception {
        // An address and two orders are made first: one order for P4 to that address and one for
        // P1 with no address.
        api().saveAddress(token(), null, "440000", "440100", "440106", "天河路1号", "13912345678", "城南", 1, null, null).toBlocking().single();
        String addressId = api().getAddressList(token()).toBlocking().single().getData().get(0).getAddressId();
        ApiClient.create(ShopApi.class).createOrder(token(), "P4", addressId, "1", "", 2).toBlocking().single();
        ApiClient.create(ShopApi.class).createOrder(token(), "P1", null, "1", "", 2).toBlocking().single();
        MainActivity main = mineTab();
        assertEquals("酒仓积分\n2000", Ui.text(main, R.id.tv_score));
        assertEquals("城南经销商", Ui.text(main, R.id.tv_nickname));

        View personal = page(main, PersonalFragment.TAG);
        // The personal page counts one unpaid order and hides the unshipped count.
        Ui.waitFor(() -> "1".equals(((TextView) personal.findViewById(R.id.tv_unpay)).getText().toString()));
        assertEquals(View.GONE, personal.findViewById(R.id.tv_unship).getVisibility());
        tap(personal, R.id.rl_service);
        // The service entry asks before dialling; confirming starts ACTION_DIAL with a tel: URI of
        // the number in the question.
        confirm("联系客服4001234567");
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());

        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_tab);
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        View barn = page(main, MineWineBarnFragment.FRAGMENT_TAG);
        // The barn page counts two kinds of wine and one unpaid order, and its unpaid entry opens
        // the order list with type 1.
        Ui.waitFor(() -> "仓中还有2种酒".equals(((TextView) barn.findViewById(R.id.tv_check_barn)).getText().toString()));
        assertEquals("1", ((TextView) barn.findViewById(R.id.tv_unpay)).getText().toString());
        tap(barn, R.id.rl_unpay);
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("type", 0));

        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The settings page's bank card entry opens BankCardActivity.
        tap(page(main, SetupFragment.CLASS_NAME), R.id.rl_bank_card);
        Ui.follow(main, BankCardActivity.class);
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeletedFromTheSettingsPage() throws Exception {
        MainActivity main = mineTab();
        setupPage(main, R.id.rl_address);
        AddressActivity list = Ui.follow(main, AddressActivity.class);
        // One row before any address exists; tapping it opens the form for a new address.
        Ui.waitFor(() -> rows(list, R.id.rlv_address) == 1);

        // Two addresses are added the same way, each with a full area picked level by level.
        for (String name : new String[]{"张三", "李四"}) {
            Ui.row((RecyclerView) list.findViewById(R.id.rlv_address), 0).performClick();
            AddressSaveActivity form = Ui.follow(list, AddressSaveActivity.class);
            Ui.type(form, R.id.et_name, name);
            Ui.type(form, R.id.et_mobile, "13912345678");
            Ui.type(form, R.id.et_details, "天河路1号");
            Ui.click(form, R.id.tv_area);
            AreaSelectDialog areas = areaDialog();
            pick(areas, "广东省", "广州市", "天河区");
            areas.findViewById(R.id.tv_confirm).performClick();
            // Confirming with province, city and district fills the form's area text with all
            // three, comma-separated.
            assertEquals("广东省,广州市,天河区", Ui.text(form, R.id.tv_area));
            Ui.click(form, R.id.tv_setting);
            // The save finishes the form, and waiting for that keeps the next round from starting
            // early.
            Ui.waitFor(form::isFinishing);
        }
        List<AddressEntity> saved = api().getAddressList(token()).toBlocking().single().getData();
        // The first address saved becomes the default (isDefault 1), and the stored district id is
        // the one picked.
        assertEquals(2, saved.size());
        assertEquals("张三", saved.get(0).getName());
        assertEquals(1, saved.get(0).getIsDefault());
        assertEquals("440106", saved.get(1).getDistrictId());

        // onResume reloads the list, which now has three rows: the first row and the two
        // addresses.
        list.onResume();
        Ui.waitFor(() -> rows(list, R.id.rlv_address) == 3);
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rlv_address);
        // Making row 2 the default puts that address first in the server's list.
        Ui.row(rv, 2).findViewById(R.id.cb_default).performClick();
        Ui.waitFor(() -> api().getAddressList(token()).toBlocking().single().getData().get(0).getName().equals("李四"));

        // The list is waited for until the new default shows at row 1.
        Ui.waitFor(() -> rows(list, R.id.rlv_address) == 3 && "李四".equals(((TextView) Ui.row(rv, 1).findViewById(R.id.tv_name)).getText().toString()));
        Ui.row(rv, 1).findViewById(R.id.tv_modify).performClick();
        AddressSaveActivity edit = Ui.follow(list, AddressSaveActivity.class);
        // Editing opens the same form with the 修改地址 title; the edited address stays first on the
        // server with the new details.
        assertEquals("修改地址", Ui.text(edit, R.id.tv_title));
        Ui.type(edit, R.id.et_details, "体育西路2号");
        Ui.click(edit, R.id.tv_setting);
        Ui.waitFor(edit::isFinishing);
        assertEquals("体育西路2号", api().getAddressList(token()).toBlocking().single().getData().get(0).getDetailAddress());

        // The list had 3 rows before this reload too: wait for its own answer, or it may land after the delete's.
        list.onResume();
        // The list already had 3 rows, so the wait also checks the edited text before the delete
        // is tapped.
        Ui.waitFor(() -> rows(list, R.id.rlv_address) == 3 && ((TextView) Ui.row(rv, 1).findViewById(R.id.tv_details)).getText().toString().endsWith("体育西路2号"));
        Ui.row(rv, 2).findViewById(R.id.tv_delete).performClick();
        confirm("是否删除该条地址");
        // The delete goes through the confirm, leaving one address on the server and two rows on
        // screen.
        Ui.waitFor(() -> api().getAddressList(token()).toBlocking().single().getData().size() == 1);
        Ui.waitFor(() -> rows(list, R.id.rlv_address) == 2);
    }

    @Test
    public void aCardIsLookedUpBoundAndUnboundFromTheSettingsPage() {
        MainActivity main = mineTab();
        setupPage(main, R.id.rl_bank_card);
        BankCardActivity list = Ui.follow(main, BankCardActivity.class);
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rlv_bank_card);
        // One row when there is no card; tapping it opens the form.
        Ui.waitFor(() -> rows(list, R.id.rlv_bank_card) == 1);
        Ui.row(rv, 0).performClick();
        CardSaveActivity form = Ui.follow(list, CardSaveActivity.class);
        Ui.type(form, R.id.et_number, "6212341234567890");
        // Typing the number looks the bank up: the name shows the bank with the card's last four
        // digits, and the type shows 借记卡.
        Ui.waitFor(() -> Ui.text(form, R.id.tv_bank_name).equals("东方示例银行(7890)"));
        assertEquals("借记卡", Ui.text(form, R.id.tv_type));
        Ui.type(form, R.id.et_name, "城南");
        Ui.type(form, R.id.et_address, "天河支行");
        Ui.click(form, R.id.tv_submit);
        Ui.waitFor(form::isFinishing);
        // The server stores the number, the bank code from the lookup and the branch typed.
        BankCardEntity card = cards().get(0);
        assertEquals("6212341234567890", card.getBankCardNo());
        assertEquals("ESB", card.getBankCode());
        assertEquals("天河支行", card.getBankAddress());

        list.onResume();
        Ui.waitFor(() -> rows(list, R.id.rlv_bank_card) == 2);
        // The row names the card by its last four digits and its type.
        assertEquals("尾号为7890的借记卡", ((TextView) Ui.row(rv, 1).findViewById(R.id.tv_num)).getText().toString());
        // A long click asks before unbinding; once confirmed, the server has no cards and the list
        // is back to one row.
        Ui.row(rv, 1).performLongClick();
        confirm("是否解绑该张银行卡");
        Ui.waitFor(() -> cards().isEmpty() && rows(list, R.id.rlv_bank_card) == 1);
    }

    @Test
    public void theBalanceOpensTheAccountWhereAWithdrawToAPickedCardLowersIt() {
        // A card is saved through the API so that the picker has one to offer.
        api().saveBank(token(), null, "城南", "6223451234567890", "1", "南山示例银行", "南山支行", "SHB", null).toBlocking().single();
        MainActivity main = mineTab();
        Ui.click(main, R.id.tv_balance);
        AccountDetailsActivity account = Ui.follow(main, AccountDetailsActivity.class);
        // The account screen offers the whole balance, 5000.0.
        Ui.waitFor(() -> Ui.text(account, R.id.tv_withdraw).equals("最高可提现5000.0"));
        Ui.click(account, R.id.tv_withdraw);
        WithdrawActivity withdraw = Ui.follow(account, WithdrawActivity.class);
        Ui.click(withdraw, R.id.rl_select_bank);
        BankCardActivity picker = Ui.follow(withdraw, BankCardActivity.class);
        Ui.waitFor(() -> rows(picker, R.id.rlv_bank_card) == 2);
        // Row 1 is the saved card. The picker finishes, and answer hands the card back to the
        // withdraw form, which shows its bank and last four digits.
        Ui.row((RecyclerView) picker.findViewById(R.id.rlv_bank_card), 1).performClick();
        answer(withdraw, picker);
        assertEquals("南山示例银行(7890)", Ui.text(withdraw, R.id.tv_bank));
        Ui.type(withdraw, R.id.et_amount, "120.5");
        Ui.type(withdraw, R.id.et_pwd, TestServer.DEALER_TRADE_PASSWORD);
        Ui.click(withdraw, R.id.tv_withdraw);
        Ui.waitFor(withdraw::isFinishing);
        OperateResultActivity result = Ui.follow(withdraw, OperateResultActivity.class);
        assertEquals("提现成功", Ui.text(result, R.id.tv_pay_result));
        // 5000 − 120.5 = 4879.5 left on the server.
        assertEquals(4879.5, server.balance(token()), 0.001);

        // onResume reloads the account so it shows the lower balance.
        account.onResume();
        Ui.waitFor(() -> Ui.text(account, R.id.tv_blance).equals("我的余额\n￥4879.5"));
        Ui.click(account, R.id.tv_withdraw_record);
        WithdrawRecordActivity records = Ui.follow(account, WithdrawRecordActivity.class);
        // Two rows, the header and the one withdrawal, which shows the card and the amount.
        Ui.waitFor(() -> rows(records, R.id.rlv_withdraw) == 2);
        View record = Ui.row((RecyclerView) records.findViewById(R.id.rlv_withdraw), 1);
        assertEquals("南山示例银行(7890)", ((TextView) record.findViewById(R.id.tv_bank)).getText().toString());
        assertEquals("120.5", ((TextView) record.findViewById(R.id.tv_amount)).getText().toString());
    }

    @Test
    public void thePointsOpenTheAccountAndItsPointsRecords() {
        api().saveAddress(token(), null, "440000", "440100", "440106", "天河路1号", "13912345678", "城南", 1, null, null).toBlocking().single();
        String addressId = api().getAddressList(token()).toBlocking().single().getData().get(0).getAddressId();
        // An order for the points goods P10 makes one points record.
        ApiClient.create(ShopApi.class).createOrder(token(), "P10", addressId, "1", "", 2).toBlocking().single();
        MainActivity main = mineTab();
        Ui.click(main, R.id.tv_score);
        AccountDetailsActivity account = Ui.follow(main, AccountDetailsActivity.class);
        Ui.click(account, R.id.tv_score_details);
        ScoreRecordActivity records = Ui.follow(account, ScoreRecordActivity.class);
        Ui.waitFor(() -> rows(records, R.id.rlv_score) == 2);
        View record = Ui.row((RecyclerView) records.findViewById(R.id.rlv_score), 1);
        // The record names the exchanged goods and the kind of change.
        assertEquals("积分兑换:定制酒杯套装", ((TextView) record.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("兑换", ((TextView) record.findViewById(R.id.tv_details)).getText().toString());
    }

    @Test
    public void thePointsRecordsPageOnAfterAFailedPageAndARefresh() {
        // Eleven rounds of creating and cancelling a P11 order; the helper is told to expect 22
        // records from them.
        String addressId = TestServer.newAddress(token(), "城南", 1);
        for (int i = 0; i < 11; i++) {
            String orderId = ApiClient.create(ShopApi.class).createOrder(token(), "P11", addressId, "1", "", 2)
                    .toBlocking().single().getData().getOrderId();
            api().cancelOrder(token(), orderId, "1").toBlocking().single();
        }
        MainActivity main = mineTab();
        Ui.click(main, R.id.tv_score);
        AccountDetailsActivity account = Ui.follow(main, AccountDetailsActivity.class);
        Ui.click(account, R.id.tv_score_details);
        ScoreRecordActivity records = Ui.follow(account, ScoreRecordActivity.class);
        pagesOnAfterAFailedPageAndARefresh((RecyclerView) records.findViewById(R.id.rlv_score), 22);
    }

    @Test
    public void theWithdrawRecordsPageOnAfterAFailedPageAndARefresh() {
        api().saveBank(token(), null, "城南", "6223451234567890", "1", "南山示例银行", "南山支行", "SHB", null).toBlocking().single();
        String bankId = cards().get(0).getBankId();
        MainActivity main = mineTab();
        // Twelve withdrawals of 1 each: 11 rows on the first page with the header, and 13 after
        // page two.
        for (int i = 0; i < 12; i++) {
            api().withdraw(token(), bankId, "1", TestServer.DEALER_TRADE_PASSWORD, null).toBlocking().single();
        }
        Ui.click(main, R.id.tv_balance);
        AccountDetailsActivity account = Ui.follow(main, AccountDetailsActivity.class);
        Ui.click(account, R.id.tv_withdraw_record);
        WithdrawRecordActivity records = Ui.follow(account, WithdrawRecordActivity.class);
        RecyclerView list = (RecyclerView) records.findViewById(R.id.rlv_withdraw);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 11);
        server.offline(true);
        loadMore(list);
        Ui.waitFor(() -> "网络连接错误".equals(Ui.toast()));
        server.offline(false);
        loadMore(list);
        // The retried page brings the last 2 records: 11 + 2 = 13.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 13);

        ((XRecyclerView) list).setRefreshing(true);
        Ui.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The refresh goes back to the first page of 11 rows, and row 1 shows the card's bank and
        // last four digits.
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("南山示例银行(7890)", ((TextView) Ui.row(list, 1).findViewById(R.id.tv_bank)).getText().toString());
    }

    @Test
    public void theDealerOpensHisFiguresTeamAndTrades() {
        MainActivity main = mineTab();
        tap(page(main, PersonalFragment.TAG), R.id.rl_distributor);
        DistributorActivity dealer = Ui.follow(main, DistributorActivity.class);
        // The dealer's figures: a team of 1, 26.8 settled and 0.0 not settled.
        Ui.waitFor(() -> Ui.text(dealer, R.id.tv_grouper).equals("团队人数\n1"));
        assertEquals("已结算提成\n￥26.8", Ui.text(dealer, R.id.tv_calculated));
        assertEquals("未结算提成\n￥0.0", Ui.text(dealer, R.id.tv_un_calculate));
        // Row 1 of the team list is the one member, shown with a masked mobile.
        Ui.waitFor(() -> rows(dealer, R.id.rlv_group) == 2);
        View fan = Ui.row((RecyclerView) dealer.findViewById(R.id.rlv_group), 1);
        assertEquals("老王", ((TextView) fan.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("138****0002", ((TextView) fan.findViewById(R.id.tv_tel)).getText().toString());
        ((ViewPager) dealer.findViewById(R.id.vp_distributor)).setCurrentItem(1);
        // Page 1 of the dealer pager lists trades; row 1 shows the 26.8 commission as settled.
        Ui.waitFor(() -> rows(dealer, R.id.rlv_trade) == 2);
        View trade = Ui.row((RecyclerView) dealer.findViewById(R.id.rlv_trade), 1);
        assertEquals("26.8", ((TextView) trade.findViewById(R.id.tv_brokerage)).getText().toString());
        assertEquals("已结算", ((TextView) trade.findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void theAvatarOpensTheProfileWhichSavesNewDataAndAPhotoOnTheServer() throws Exception {
        MainActivity main = mineTab();
        Ui.click(main, R.id.rl_avator);
        PersonalActivity profile = Ui.follow(main, PersonalActivity.class);
        // The mail text is the sign that the profile has loaded.
        Ui.waitFor(() -> Ui.text(profile, R.id.et_mail).equals("dealer@shop.example"));
        assertEquals("城南经销商", Ui.text(profile, R.id.et_nickname));
        Ui.type(profile, R.id.et_nickname, "城北经销商");
        // rb_girl is picked here, and the server afterwards holds the gender "0".
        Ui.click(profile, R.id.rb_girl);

        Ui.click(profile, R.id.ll_date);
        // The date picker shows in a PopupWindow; its NumberPickers are collected in view order
        // and taken as year, month and day.
        PopupWindow dates = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(dates.getContentView(), wheels);
        wheels.get(0).setValue(1990);
        wheels.get(1).setValue(5);
        wheels.get(2).setValue(20);
        withText(dates.getContentView(), "确定").performClick();
        // 1990, 5 and 20 give the form's date 1990-05-20.
        assertEquals("1990-05-20", Ui.text(profile, R.id.tv_date));

        // Shared storage as on a device: DCIM inside it, and the FileProvider's roots read afresh for this test's folders.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // The photo goes into the DCIM folder of shared storage, so the photo picker has a file to
        // list.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "me.jpg");
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Ui.click(profile, R.id.ll_avator);
        PhotoPickerActivity picker = Ui.follow(profile, PhotoPickerActivity.class);
        ListView photos = findList(picker.getWindow().getDecorView());
        // Item 1 of the picker's list is clicked as the photo.
        photos.performItemClick(null, 1, 0);
        // The picker's result goes back to the profile, which then starts a crop with the action
        // com.android.camera.action.CROP.
        answer(profile, picker);
        Intent crop = shadowOf(profile).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri output = crop.getParcelableExtra("output");
        byte[] cropped = {9, 8, 7, 6};
        // The test writes four bytes to the crop's output URI and hands back RESULT_OK, so the
        // profile takes that file as the new photo.
        Files.write(new File(output.getPath()).toPath(), cropped);
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, null);

        Ui.click(profile, R.id.tv_setting);
        // The save finishes the profile and toasts 修改成功.
        Ui.waitFor(profile::isFinishing);
        assertEquals("修改成功", Ui.toast());
        UserEntity user = api().getUserInfo(token()).toBlocking().single().getData();
        assertEquals("城北经销商", user.getNickname());
        assertEquals("0", user.getGender());
        // The birthday is stored as a millisecond count, and formatting it must give the picked
        // date.
        assertEquals("1990-05-20", DateFormatter.format(Long.parseLong(user.getBirthday()), "yyyy-MM-dd"));
        // The stored photo is read back from its URL: exactly 4 bytes, starting with 9 as the
        // cropped file did.
        try (InputStream in = new URL(user.getHeaderImg()).openStream()) {
            byte[] stored = new byte[8];
            assertEquals(4, in.read(stored));
            assertEquals(9, stored[0]);
        }

        // Resuming the fragment reloads the header, which then shows the new nickname.
        mine(main).onResume();
        Ui.waitFor(() -> Ui.text(main, R.id.tv_nickname).equals("城北经销商"));
        Ui.click(main, R.id.rl_avator);
        PersonalActivity again = Ui.follow(main, PersonalActivity.class);
        // A second profile shows the saved date and gender.
        Ui.waitFor(() -> Ui.text(again, R.id.tv_date).equals("1990-05-20"));
        assertTrue(((RadioButton) again.findViewById(R.id.rb_girl)).isChecked());

        // leaving the profile while its save is on the way: the save lands and says so
        ActivityController<PersonalActivity> leaving = Robolectric.buildActivity(PersonalActivity.class, null).setup();
        // A profile built with no intent; once its nickname is filled from the server, it has
        // loaded.
        Ui.waitFor(() -> Ui.text(leaving.get(), R.id.et_nickname).equals("城北经销商"));
        Ui.type(leaving.get(), R.id.et_nickname, "城西经销商");
        // Counted before the save, so the wait expects exactly one new toast.
        int toasts = ShadowToast.shownToastCount();
        leaving.get().findViewById(R.id.tv_setting).performClick();
        // Destroyed right after the save click, while the request is on its way. The toast still
        // appears once, and the server holds the new nickname.
        leaving.pause().stop().destroy();
        Ui.waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
        assertEquals("修改成功", Ui.toast());
        assertEquals("城西经销商", api().getUserInfo(token()).toBlocking().single().getData().getNickname());
    }

    private static void collect(View root, List<NumberPicker> wheels) {
        // Depth-first, so pickers are added in view order, which the test takes as year, month and
        // day.
        if (root instanceof NumberPicker) {
            wheels.add((NumberPicker) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), wheels);
            }
        }
    }

    private static ListView findList(View root) {
        // Returns the first ListView found depth-first, or null when there is none.
        if (root instanceof ListView) {
            return (ListView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theOrderFormPicksAnotherAddressFromTheList() {
        for (String name : new String[]{"张三", "李四"}) {
            // Two addresses, neither marked default (0).
            api().saveAddress(token(), null, "440000", "440100", "440106", "天河路1号", "13912345678", name, 0, null, null).toBlocking().single();
        }
        Intent details = new Intent(RuntimeEnvironment.getApplication(), GoodDetailsActivity.class).putExtra("id", "P4");
        GoodDetailsActivity goods = Ui.open(GoodDetailsActivity.class, details);
        // The stock text shows once the goods have loaded, and only then is buy now tapped.
        Ui.waitFor(() -> Ui.text(goods, R.id.tv_stock).startsWith("数量:"));
        Ui.click(goods, R.id.tv_buy_right_now);
        EditGoodsDialog quantity = null;
        // Takes the last EditGoodsDialog shown; its capacity is checked and its confirm opens the
        // order form.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            quantity = d instanceof EditGoodsDialog ? (EditGoodsDialog) d : quantity;
        }
        ((CheckBox) quantity.findViewById(R.id.cb_capacity)).setChecked(true);
        quantity.findViewById(R.id.tv_confirm).performClick();
        MakeOrderActivity order = Ui.follow(goods, MakeOrderActivity.class);
        RecyclerView rows = (RecyclerView) order.findViewById(R.id.rlv_order);
        // Row 0 of the order form shows an address, at first the one saved first.
        Ui.waitFor(() -> "张三".equals(((TextView) Ui.row(rows, 0).findViewById(R.id.tv_name)).getText().toString()));
        // Tapping it opens AddressActivity as a picker. Row 2, the second address, is picked and
        // answered back, and row 0 then shows its name.
        Ui.row(rows, 0).performClick();
        AddressActivity picker = Ui.follow(order, AddressActivity.class);
        Ui.waitFor(() -> rows(picker, R.id.rlv_address) == 3);
        Ui.row((RecyclerView) picker.findViewById(R.id.rlv_address), 2).performClick();
        answer(order, picker);
        assertEquals("李四", ((TextView) Ui.row(rows, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    // ---- the rules the jobs rest on ----

    private static void saveShows(Activity form, int saveId, String message) {
        // Clicks save, expects the given toast, and expects the form to stay open.
        Ui.click(form, saveId);
        assertEquals(message, Ui.toast());
        assertTrue(!form.isFinishing());
    }

    @Test
    public void theAddressFormChecksEachFieldAndTheAreaDialogWantsADistrict() {
        MainActivity main = mineTab();
        setupPage(main, R.id.rl_address);
        AddressActivity list = Ui.follow(main, AddressActivity.class);
        Ui.waitFor(() -> rows(list, R.id.rlv_address) == 1);
        Ui.row((RecyclerView) list.findViewById(R.id.rlv_address), 0).performClick();
        AddressSaveActivity form = Ui.follow(list, AddressSaveActivity.class);
        // A new form has the 添加地址 title.
        assertEquals("添加地址", Ui.text(form, R.id.tv_title));
        // The fields are checked in order: name, then an empty mobile, then a 10-digit mobile
        // refused as wrong, then the area.
        saveShows(form, R.id.tv_setting, "收货人姓名不能为空");
        Ui.type(form, R.id.et_name, "张三");
        saveShows(form, R.id.tv_setting, "手机号码不能为空");
        Ui.type(form, R.id.et_mobile, "1391234567");
        saveShows(form, R.id.tv_setting, "请输入正确的手机号");
        Ui.type(form, R.id.et_mobile, "13912345678");
        saveShows(form, R.id.tv_setting, "地区选择不能为空");

        Ui.click(form, R.id.tv_area);
        AreaSelectDialog areas = areaDialog();
        pick(areas, "广东省", "广州市");
        areas.findViewById(R.id.tv_confirm).performClick();
        // A province and city without a district are refused, and the dialog stays open.
        assertEquals("地址选择不能为空", Ui.toast());
        assertTrue(areas.isShowing());
        pick(areas, "天河区");
        // Back to the provinces for another one: its city and district are to be picked anew.
        areas.findViewById(R.id.rb_province).performClick();
        // Back on the provinces tab there are 3 provinces. Picking the one at row 1 sets the
        // form's area to that province alone, dropping the city and district picked before.
        RecyclerView places = (RecyclerView) areas.findViewById(R.id.rlv_area);
        Ui.waitFor(() -> places.getAdapter().getItemCount() == 3 && withText(Ui.row(places, 1), "浙江省") != null);
        Ui.row(places, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("浙江省", Ui.text(form, R.id.tv_area));
        areas.findViewById(R.id.tv_confirm).performClick();
        // The province alone is refused too.
        assertEquals("地址选择不能为空", Ui.toast());
        assertTrue(areas.isShowing());
        pick(areas, "杭州市", "西湖区");
        areas.findViewById(R.id.tv_confirm).performClick();
        // Once the city and district are picked, the dialog closes and the form shows all three.
        assertTrue(!areas.isShowing());
        assertEquals("浙江省,杭州市,西湖区", Ui.text(form, R.id.tv_area));
        saveShows(form, R.id.tv_setting, "详细地址不能为空");
        // No save passed the checks, so the server holds no address.
        assertTrue(api().getAddressList(token()).toBlocking().single().getData().isEmpty());
    }

    @Test
    public void theCardFormChecksTheNumberTheBankTheHolderAndTheBranch() {
        MainActivity main = mineTab();
        setupPage(main, R.id.rl_bank_card);
        BankCardActivity list = Ui.follow(main, BankCardActivity.class);
        Ui.waitFor(() -> rows(list, R.id.rlv_bank_card) == 1);
        Ui.row((RecyclerView) list.findViewById(R.id.rlv_bank_card), 0).performClick();
        CardSaveActivity form = Ui.follow(list, CardSaveActivity.class);
        // The checks run in order: an empty number, then a 15-digit number refused as wrong.
        saveShows(form, R.id.tv_submit, "银行卡号输入不能为空");
        Ui.type(form, R.id.et_number, "621234123456789");
        saveShows(form, R.id.tv_submit, "请输入正确的银行卡号");
        Ui.type(form, R.id.et_number, "6999991234567890");
        // A 16-digit number whose bank lookup finds nothing is refused; the looper is idled first
        // so the lookup has answered.
        shadowOf(Looper.getMainLooper()).idle();
        saveShows(form, R.id.tv_submit, "请检查银行卡是否输入正确");
        Ui.type(form, R.id.et_number, "4367891234567890123");
        // A 19-digit number is found as a credit card and named with its last four digits, 0123.
        Ui.waitFor(() -> Ui.text(form, R.id.tv_bank_name).equals("长江示例银行(0123)"));
        assertEquals("信用卡", Ui.text(form, R.id.tv_type));
        saveShows(form, R.id.tv_submit, "持卡人姓名不能为空");
        Ui.type(form, R.id.et_name, "城南");
        saveShows(form, R.id.tv_submit, "开户支行不能为空");
        // No save passed the checks, so the server has no card.
        assertTrue(cards().isEmpty());
    }

    @Test
    public void aWithdrawNeedsACardAnAmountAPasswordAndEnoughBalance() {
        api().saveBank(token(), null, "城南", "6223451234567890", "1", "南山示例银行", "南山支行", "SHB", null).toBlocking().single();
        MainActivity main = mineTab();
        Ui.click(main, R.id.tv_balance);
        AccountDetailsActivity account = Ui.follow(main, AccountDetailsActivity.class);
        Ui.click(account, R.id.tv_withdraw);
        WithdrawActivity withdraw = Ui.follow(account, WithdrawActivity.class);
        // Without a card, the withdraw is refused before the amount is checked.
        saveShows(withdraw, R.id.tv_withdraw, "请选择提现的银行卡");
        Ui.click(withdraw, R.id.rl_select_bank);
        BankCardActivity picker = Ui.follow(withdraw, BankCardActivity.class);
        Ui.waitFor(() -> rows(picker, R.id.rlv_bank_card) == 2);
        Ui.row((RecyclerView) picker.findViewById(R.id.rlv_bank_card), 1).performClick();
        answer(withdraw, picker);
        saveShows(withdraw, R.id.tv_withdraw, "提现金额不能为空");
        // 5000.01 passes the form's own checks, which next ask for the password; the shortage
        // shows only after the wait, once the password is given.
        Ui.type(withdraw, R.id.et_amount, "5000.01");
        saveShows(withdraw, R.id.tv_withdraw, "交易密码不能为空");
        Ui.type(withdraw, R.id.et_pwd, TestServer.DEALER_TRADE_PASSWORD);
        Ui.click(withdraw, R.id.tv_withdraw);
        Ui.waitFor(() -> "可提现余额不足".equals(Ui.toast()));
        Ui.type(withdraw, R.id.et_amount, "100");
        // A wrong trade password is refused; the form stays open and the balance stays 5000.0.
        Ui.type(withdraw, R.id.et_pwd, "654321");
        Ui.click(withdraw, R.id.tv_withdraw);
        Ui.waitFor(() -> "交易密码错误".equals(Ui.toast()));
        assertTrue(!withdraw.isFinishing());
        assertEquals(5000.0, server.balance(token()), 0.001);
    }

    @Test
    public void aUserWithoutTradePasswordIsSentToSetOneAndOnlyDealersOpenTheDistributor() {
        // Logs in as a user who is not a dealer and has no trade password, replacing setUp's
        // dealer.
        Ui.logIn("13800000002", "fans1234");
        MainActivity main = Ui.open(MainActivity.class, null);
        Ui.click(main, R.id.rb_mine);
        Ui.waitFor(() -> mine(main) != null && Ui.text(main, R.id.tv_nickname).equals("老王"));
        tap(page(main, PersonalFragment.TAG), R.id.rl_distributor);
        // The distributor entry only toasts and starts no activity.
        assertEquals("亲!您不是经销商哦", Ui.toast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        Ui.click(main, R.id.tv_balance);
        AccountDetailsActivity account = Ui.follow(main, AccountDetailsActivity.class);
        Ui.click(account, R.id.tv_withdraw);
        WithdrawActivity withdraw = Ui.follow(account, WithdrawActivity.class);
        Ui.click(withdraw, R.id.tv_withdraw);
        // Withdrawing without a trade password opens ForgetPwdActivity with type 2.
        Intent setPwd = shadowOf(withdraw).getNextStartedActivity();
        assertEquals(ForgetPwdActivity.class.getName(), setPwd.getComponent().getClassName());
        assertEquals(2, setPwd.getIntExtra("type", 0));
    }

    @Test
    public void aGuestSeesNoAccountAndEveryEntryAsksToLogIn() {
        // Clears setUp's login, so the mine tab shows the placeholder name and a 0.00 balance.
        TokenManager.clearToken();
        MainActivity main = Ui.open(MainActivity.class, null);
        Ui.click(main, R.id.rb_mine);
        Ui.waitFor(() -> mine(main) != null && Ui.text(main, R.id.tv_nickname).equals("登陆或注册"));
        assertEquals("我的余额\n0.00", Ui.text(main, R.id.tv_balance));
        // The avatar, the distributor entry and the settings page's address entry each open
        // LoginActivity.
        Ui.click(main, R.id.rl_avator);
        Ui.follow(main, LoginActivity.class);
        tap(page(main, PersonalFragment.TAG), R.id.rl_distributor);
        Ui.follow(main, LoginActivity.class);
        setupPage(main, R.id.rl_address);
        Ui.follow(main, LoginActivity.class);
    }
}
