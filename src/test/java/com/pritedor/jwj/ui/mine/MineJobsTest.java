package com.pritedor.jwj.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pritedor.jwj.R;
import com.pritedor.jwj.TestServer;
import com.pritedor.jwj.Ui;
import com.pritedor.jwj.data.api.MineApi;
import com.pritedor.jwj.data.api.ShopApi;
import com.pritedor.jwj.data.entity.AddressEntity;
import com.pritedor.jwj.data.entity.BankCardEntity;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.ui.MainActivity;
import com.pritedor.jwj.ui.widget.AreaSelectDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import shopstub.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab and the screens it opens, run from the tab the way a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        Ui.logIn(TestServer.DEALER_MOBILE, TestServer.DEALER_PASSWORD);
    }

    private static String token() {
        return TokenManager.getToken().getToken();
    }

    private static MineApi api() {
        return ApiClient.create(MineApi.class);
    }

    private static MainActivity mineTab() {
        MainActivity main = Ui.open(MainActivity.class, null);
        Ui.click(main, R.id.rb_mine);
        Ui.waitFor(() -> mine(main) != null && Ui.text(main, R.id.tv_balance).contains("5000.00"));
        return main;
    }

    private static MineFragment mine(MainActivity main) {
        return (MineFragment) main.getSupportFragmentManager().findFragmentByTag(MineFragment.TAG);
    }

    /** The page of the mine tab that the header's pager shows now. */
    private static View page(MainActivity main, String tag) {
        Fragment f = mine(main).getChildFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, f);
        assertTrue(tag, f.isAdded() && !f.isHidden());
        return f.getView();
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The row view that the list shows at position, laid out as on screen. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static int rows(Activity a, int listId) {
        RecyclerView list = (RecyclerView) a.findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static View withText(View root, String text) {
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

    /** Presses 确定 on the dialog shown last, after checking its question. */
    private static void confirm(String question) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View root = dialog.getWindow().getDecorView();
            if (dialog.isShowing() && withText(root, question) != null) {
                withText(root, "确定").performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no dialog asks " + question);
    }

    /** Hands the picker's answer back to the screen that opened it. */
    private static void answer(Activity caller, Activity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void theMineTabShowsTheAccountItsThreePagesAndDialsTheService() throws Exception {
        ApiClient.create(ShopApi.class).createOrder(token(), "P1", null, "1", "", 2).toBlocking().single();
        MainActivity main = mineTab();
        assertEquals("酒仓积分\n2000", Ui.text(main, R.id.tv_score));
        assertEquals("城南经销商", Ui.text(main, R.id.tv_nickname));

        View personal = page(main, PersonalFragment.TAG);
        tap(personal, R.id.rl_service);
        confirm("联系客服4001234567");
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());

        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_tab);
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        View barn = page(main, MineWineBarnFragment.FRAGMENT_TAG);
        Ui.waitFor(() -> "仓中还有2种酒".equals(((TextView) barn.findViewById(R.id.tv_check_barn)).getText().toString()));
        assertEquals("1", ((TextView) barn.findViewById(R.id.tv_unpay)).getText().toString());
        tap(barn, R.id.rl_unpay);
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("type", 0));

        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        tap(page(main, SetupFragment.CLASS_NAME), R.id.rl_bank_card);
        Ui.follow(main, BankCardActivity.class);
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeletedFromTheSettingsPage() throws Exception {
        MainActivity main = mineTab();
        ((ViewPager) main.findViewById(R.id.vp_tab)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        tap(page(main, SetupFragment.CLASS_NAME), R.id.rl_address);
        AddressActivity list = Ui.follow(main, AddressActivity.class);
        Ui.waitFor(() -> rows(list, R.id.rlv_address) == 1);

        for (String name : new String[]{"张三", "李四"}) {
            row((RecyclerView) list.findViewById(R.id.rlv_address), 0).performClick();
            AddressSaveActivity form = Ui.follow(list, AddressSaveActivity.class);
            type(form, R.id.et_name, name);
            type(form, R.id.et_mobile, "13912345678");
            type(form, R.id.et_details, "天河路1号");
            Ui.click(form, R.id.tv_area);
            Dialog areas = null;
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                areas = d instanceof AreaSelectDialog ? d : areas;
            }
            assertTrue(areas.isShowing());
            RecyclerView areaList = (RecyclerView) areas.findViewById(R.id.rlv_area);
            for (String place : new String[]{"广东省", "广州市", "天河区"}) {
                Ui.waitFor(() -> areaList.getAdapter().getItemCount() > 0
                        && withText(row(areaList, 0), place) != null);
                row(areaList, 0).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            areas.findViewById(R.id.tv_confirm).performClick();
            assertEquals("广东省,广州市,天河区", Ui.text(form, R.id.tv_area));
            Ui.click(form, R.id.tv_setting);
            Ui.waitFor(form::isFinishing);
        }
        List<AddressEntity> saved = api().getAddressList(token()).toBlocking().single().getData();
        assertEquals(2, saved.size());
        assertEquals("张三", saved.get(0).getName());
        assertEquals(1, saved.get(0).getIsDefault());
        assertEquals("440106", saved.get(1).getDistrictId());

        list.onResume();
        Ui.waitFor(() -> rows(list, R.id.rlv_address) == 3);
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rlv_address);
        row(rv, 2).findViewById(R.id.cb_default).performClick();
        Ui.waitFor(() -> api().getAddressList(token()).toBlocking().single().getData().get(0).getName().equals("李四"));

        Ui.waitFor(() -> rows(list, R.id.rlv_address) == 3 && "李四".equals(((TextView) row(rv, 1).findViewById(R.id.tv_name)).getText().toString()));
        row(rv, 1).findViewById(R.id.tv_modify).performClick();
        AddressSaveActivity edit = Ui.follow(list, AddressSaveActivity.class);
        assertEquals("修改地址", Ui.text(edit, R.id.tv_title));
        type(edit, R.id.et_details, "体育西路2号");
        Ui.click(edit, R.id.tv_setting);
        Ui.waitFor(edit::isFinishing);
        assertEquals("体育西路2号", api().getAddressList(token()).toBlocking().single().getData().get(0).getDetailAddress());

        list.onResume();
        Ui.waitFor(() -> rows(list, R.id.rlv_address) == 3);
        row(rv, 2).findViewById(R.id.tv_delete).performClick();
        confirm("是否删除该条地址");
        Ui.waitFor(() -> api().getAddressList(token()).toBlocking().single().getData().size() == 1);
        Ui.waitFor(() -> rows(list, R.id.rlv_address) == 2);
    }

    private static void setupPage(MainActivity main, int id) {
        ((ViewPager) main.findViewById(R.id.vp_tab)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        tap(page(main, SetupFragment.CLASS_NAME), id);
    }

    private static List<BankCardEntity> cards() {
        return api().getBankList(token()).toBlocking().single().getData();
    }

    @Test
    public void aCardIsLookedUpBoundAndUnboundFromTheSettingsPage() {
        MainActivity main = mineTab();
        setupPage(main, R.id.rl_bank_card);
        BankCardActivity list = Ui.follow(main, BankCardActivity.class);
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rlv_bank_card);
        Ui.waitFor(() -> rows(list, R.id.rlv_bank_card) == 1);
        row(rv, 0).performClick();
        CardSaveActivity form = Ui.follow(list, CardSaveActivity.class);
        type(form, R.id.et_number, "6212341234567890");
        Ui.waitFor(() -> Ui.text(form, R.id.tv_bank_name).equals("东方示例银行(7890)"));
        assertEquals("借记卡", Ui.text(form, R.id.tv_type));
        type(form, R.id.et_name, "城南");
        type(form, R.id.et_address, "天河支行");
        Ui.click(form, R.id.tv_submit);
        Ui.waitFor(form::isFinishing);
        BankCardEntity card = cards().get(0);
        assertEquals("6212341234567890", card.getBankCardNo());
        assertEquals("ESB", card.getBankCode());
        assertEquals("天河支行", card.getBankAddress());

        list.onResume();
        Ui.waitFor(() -> rows(list, R.id.rlv_bank_card) == 2);
        assertEquals("尾号为7890的借记卡", ((TextView) row(rv, 1).findViewById(R.id.tv_num)).getText().toString());
        row(rv, 1).performLongClick();
        confirm("是否解绑该张银行卡");
        Ui.waitFor(() -> cards().isEmpty() && rows(list, R.id.rlv_bank_card) == 1);
    }

    @Test
    public void theBalanceOpensTheAccountWhereAWithdrawToAPickedCardLowersIt() {
        api().saveBank(token(), null, "城南", "6223451234567890", "1", "南山示例银行", "南山支行", "SHB", null).toBlocking().single();
        MainActivity main = mineTab();
        Ui.click(main, R.id.tv_balance);
        AccountDetailsActivity account = Ui.follow(main, AccountDetailsActivity.class);
        Ui.waitFor(() -> Ui.text(account, R.id.tv_withdraw).equals("最高可提现5000.0"));
        Ui.click(account, R.id.tv_withdraw);
        WithdrawActivity withdraw = Ui.follow(account, WithdrawActivity.class);
        Ui.click(withdraw, R.id.rl_select_bank);
        BankCardActivity picker = Ui.follow(withdraw, BankCardActivity.class);
        Ui.waitFor(() -> rows(picker, R.id.rlv_bank_card) == 2);
        row((RecyclerView) picker.findViewById(R.id.rlv_bank_card), 1).performClick();
        answer(withdraw, picker);
        assertEquals("南山示例银行(7890)", Ui.text(withdraw, R.id.tv_bank));
        type(withdraw, R.id.et_amount, "120.5");
        type(withdraw, R.id.et_pwd, TestServer.DEALER_TRADE_PASSWORD);
        Ui.click(withdraw, R.id.tv_withdraw);
        Ui.waitFor(withdraw::isFinishing);
        OperateResultActivity result = Ui.follow(withdraw, OperateResultActivity.class);
        assertEquals("提现成功", Ui.text(result, R.id.tv_pay_result));
        assertEquals(4879.5, server.balance(token()), 0.001);

        account.onResume();
        Ui.waitFor(() -> Ui.text(account, R.id.tv_blance).equals("我的余额\n￥4879.5"));
        Ui.click(account, R.id.tv_withdraw_record);
        WithdrawRecordActivity records = Ui.follow(account, WithdrawRecordActivity.class);
        Ui.waitFor(() -> rows(records, R.id.rlv_withdraw) == 2);
        View record = row((RecyclerView) records.findViewById(R.id.rlv_withdraw), 1);
        assertEquals("南山示例银行(7890)", ((TextView) record.findViewById(R.id.tv_bank)).getText().toString());
        assertEquals("120.5", ((TextView) record.findViewById(R.id.tv_amount)).getText().toString());
    }

    @Test
    public void thePointsOpenTheAccountAndItsPointsRecords() {
        api().saveAddress(token(), null, "440000", "440100", "440106", "天河路1号", "13912345678", "城南", 1, null, null).toBlocking().single();
        String addressId = api().getAddressList(token()).toBlocking().single().getData().get(0).getAddressId();
        ApiClient.create(ShopApi.class).createOrder(token(), "P10", addressId, "1", "", 2).toBlocking().single();
        MainActivity main = mineTab();
        Ui.click(main, R.id.tv_score);
        AccountDetailsActivity account = Ui.follow(main, AccountDetailsActivity.class);
        Ui.click(account, R.id.tv_score_details);
        ScoreRecordActivity records = Ui.follow(account, ScoreRecordActivity.class);
        Ui.waitFor(() -> rows(records, R.id.rlv_score) == 2);
        View record = row((RecyclerView) records.findViewById(R.id.rlv_score), 1);
        assertEquals("积分兑换:定制酒杯套装", ((TextView) record.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("兑换", ((TextView) record.findViewById(R.id.tv_details)).getText().toString());
    }
}
