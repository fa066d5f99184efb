/*
 * Robolectric tests that drive the app's wine barn screens against a shop server rebuilt for every
 * test, with each test starting logged out. Helpers find fragments through nested fragment
 * managers, wait for list rows and then for late answers, lay rows out so they can be clicked, and
 * check which activity a screen started. Tests set up server state through the app's own API
 * interfaces or through the server's hooks (paging, going offline, shipping, confirming a
 * transfer, forgetting logins). They then check screen text and the server's holdings and balance.
 * logIn must run before anything that calls token().
 */
package com.pritedor.jwj.ui.winebarn;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pritedor.jwj.R;
import com.pritedor.jwj.TestServer;
import com.pritedor.jwj.Ui;
import com.pritedor.jwj.data.api.MineApi;
import com.pritedor.jwj.data.api.ShopApi;
import com.pritedor.jwj.data.entity.MineWineListBean;
import com.pritedor.jwj.data.entity.PlatformAcquireEntity;
import com.pritedor.jwj.data.entity.WineBarnEntity;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.ui.MainActivity;
import com.pritedor.jwj.ui.base.LoginActivity;
import com.pritedor.jwj.ui.base.WebViewActivity;
import com.pritedor.jwj.ui.mall.GoodDetailsActivity;
import com.pritedor.jwj.ui.mine.LogisticsActivity;
import com.pritedor.jwj.ui.mine.MineBarnActivity;
import com.pritedor.jwj.ui.mine.MineBarnFragment;
import com.pritedor.jwj.ui.mine.MineCollectActivity;
import com.pritedor.jwj.ui.mine.MineFragment;
import com.pritedor.jwj.ui.mine.MineWineBarnFragment;
import com.pritedor.jwj.ui.mine.OperateResultActivity;
import com.pritedor.jwj.ui.mine.SellWineActivity;
import com.pritedor.jwj.ui.mine.TakeRecordFragment;
import com.pritedor.jwj.ui.mine.TakeWineActivity;
import com.pritedor.jwj.ui.mine.TradeRecordFragment;
import com.pritedor.jwj.ui.publish.PublishActivity;
import com.pritedor.jwj.util.MoneyFormat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import shopstub.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wine barn market, my barn, taking wine out, selling it to the platform and the quick menu. */
@RunWith(RobolectricTestRunner.class)
public class WineBarnJobsTest {

    /**
     * Product names as the server returns them; names() compares only their first two characters.
     */
    private static final String P1 = "金樽酱香 53度", P2 = "云岭浓香 52度", P3 = "青岚清香 42度";

    private ShopServer server;

    @Before
    public void setUp() {
        // A fresh server per test keeps the dealer's holdings at the counts the tests below start
        // from: 12 of P1 and 6 of P3, 18 bottles in all.
        server = TestServer.fresh();
        // Every test begins logged out; the quick menu test relies on this to reach the login
        // screen first.
        TokenManager.clearToken();
    }

    // ---- helpers ----

    private static <F extends Fragment> F find(FragmentManager fm, Class<F> type) {
        // Depth-first: each fragment is checked itself, then its child fragments, so a fragment
        // held inside a pager page is found too.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Only added fragments are searched into; any other fragment gives null for this
            // branch.
            F inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        // null when no fragment of the type exists yet; shown() keeps waiting on that.
        return null;
    }

    private static <F extends Fragment> F shown(FragmentActivity activity, Class<F> type) {
        // A one-slot array lets the wait's lambda hand the fragment out; the cast holds at run
        // time because F erases to Fragment.
        F[] found = (F[]) new Fragment[1];
        // Waits until the fragment exists and has also created its view, since every helper then
        // reads views through getView().
        Ui.waitFor(() -> (found[0] = find(activity.getSupportFragmentManager(), type)) != null && found[0].getView() != null);
        return found[0];
    }

    /** Waits for the list's rows, then for any answer still on its way, and checks that no page came twice. */
    private static RecyclerView.Adapter list(Fragment f, int id, int count) {
        RecyclerView list = (RecyclerView) f.getView().findViewById(id);
        // At least count rows first, so a quick answer ends this wait early.
        Ui.waitFor(() -> list.getAdapter().getItemCount() >= count);
        // Then a further 300 ms so an answer still on its way can land; a page appended twice
        // would push the count past count and fail the assertion below.
        long end = System.currentTimeMillis() + 300;
        Ui.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(count, list.getAdapter().getItemCount());
        return list.getAdapter();
    }

    /** Lays the list out tall enough for every row and gives the row at position. */
    private static View row(Fragment f, int id, int position) {
        return Ui.row((RecyclerView) f.getView().findViewById(id), position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        Ui.waitFor(() -> true);
    }

    private static void loadMore(Fragment f, int id) {
        RecyclerView list = (RecyclerView) f.getView().findViewById(id);
        // Laying the list out first gives it visible rows, so there is a last row for the
        // load-more check to see.
        row(f, id, 0);
        // Reporting the idle scroll state is what makes the list ask for its next page, as the
        // waits after each loadMore in the tests show.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    private static Intent started(Activity from, Class<? extends Activity> type) {
        // Takes the next started activity off the shadow's queue, so each call checks a different
        // start; null means nothing was started and fails the test.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String token() {
        // The current login's token, sent with every direct API call the tests make.
        return TokenManager.getToken().getToken();
    }

    private static void logIn() {
        // The dealer whose barn the tests expect to hold P1 and P3.
        Ui.logIn(TestServer.DEALER_MOBILE, TestServer.DEALER_PASSWORD);
    }

    /** The id of the newest take-out, which the app's entity does not read (the warehouse needs it to ship). */
    private String newestTakeOutId() throws Exception {
        // Asks the server directly for page 1 of the take-out records under the current login; the
        // app plays no part here.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "user/userdrawwine/list").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("token=" + token() + "&page=1").getBytes("UTF-8"));
        }
        try (InputStream in = c.getInputStream()) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as one token.
            String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            // Reads data.list[0].drawId; server.ship relies on the first record being the take-out
            // just made.
            return new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data")
                    .getAsJsonArray("list").get(0).getAsJsonObject().get("drawId").getAsString();
        }
    }

    /** My barn, opened as the mine tab's barn page opens it. */
    private static MineBarnActivity myBarn() {
        MainActivity main = Ui.open(MainActivity.class, null);
        // The same taps a user makes: the mine tab, the second page of its pager, then the
        // check-barn button.
        Ui.click(main, R.id.rb_mine);
        MineFragment mine = shown(main, MineFragment.class);
        ((ViewPager) mine.getView().findViewById(R.id.vp_tab)).setCurrentItem(1);
        MineWineBarnFragment barnPage = shown(main, MineWineBarnFragment.class);
        click(barnPage, R.id.tv_check_barn);
        // The MineBarnActivity that main started, once it is up.
        return Ui.follow(main, MineBarnActivity.class);
    }

    private static <F extends Fragment> F tab(MineBarnActivity barn, int index, Class<F> type) {
        ((ViewPager) barn.findViewById(R.id.vp_mine_barn)).setCurrentItem(index);
        // Waits for the chosen page's fragment to exist and show its view.
        return shown(barn, type);
    }

    /** Opens the take-out (tv_take) or sell (tv_sell) screen from the stored wine's row. */
    private static <A extends Activity> A fromRow(MineBarnActivity barn, String name, int action, Class<A> type) {
        MineBarnFragment stored = tab(barn, 0, MineBarnFragment.class);
        com.base.BaseRecyclerAdapter<MineWineListBean> wines =
                (com.base.BaseRecyclerAdapter<MineWineListBean>) list(stored, R.id.rlv_mine_barn, 2);
        // The dealer holds exactly two stored wines when this helper runs, so if the first row is
        // not name the second must be; the next line checks that.
        int position = wines.getItem(0).getProductName().equals(name) ? 0 : 1;
        assertEquals(name, wines.getItem(position).getProductName());
        // The click goes to the action button inside the row, not to the row itself.
        row(stored, R.id.rlv_mine_barn, position).findViewById(action).performClick();
        return Ui.follow(barn, type);
    }

    private static String names(com.base.BaseRecyclerAdapter<MineWineListBean> wines) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < wines.getItemCount(); i++) {
            // Example: rows P1, P3, P2 in that order give 金樽青岚云岭.
            b.append(wines.getItem(i).getProductName().substring(0, 2));
        }
        return b.toString();
    }

    private static void pressTimes(Activity a, int id, int times) {
        for (int i = 0; i < times; i++) {
            Ui.click(a, id);
        }
    }

    private static void typePassword(Activity a, String pwd) {
        ((TextView) a.findViewById(R.id.et_pwd)).setText(pwd);
    }

    // ---- job 12: the barn market ----

    @Test
    public void barnMarketShowsTheHeaderSortsAndPagesBothTabsAndOpensTheGoods() {
        // The barn market is opened with no login.
        MainActivity main = Ui.open(MainActivity.class, null);
        Ui.click(main, R.id.rb_wine_barn);
        BarnFragment barn = shown(main, BarnFragment.class);
        // The header image must have loaded before the lists are checked.
        Ui.waitFor(() -> ((ImageView) barn.getView().findViewById(R.id.iv_head)).getDrawable() != null);

        // The storage tab is the barn's first page and must list the three seeded wines in exactly
        // three rows.
        StorageWineFragment storage = shown(main, StorageWineFragment.class);
        com.base.BaseRecyclerAdapter<WineBarnEntity> wines =
                (com.base.BaseRecyclerAdapter<WineBarnEntity>) list(storage, R.id.rlv_storage_wine, 3);
        // The first press of the price button sorts P1 first and P3 last; the second press
        // reverses it, putting P3 first.
        click(storage, R.id.rb_price);
        Ui.waitFor(() -> wines.getItemCount() == 3 && wines.getItem(0).getProductName().equals(P1));
        assertEquals(P3, wines.getItem(2).getProductName());
        click(storage, R.id.rb_price);
        Ui.waitFor(() -> wines.getItemCount() == 3 && wines.getItem(0).getProductName().equals(P3));
        // All three fit on one page, so asking for more gives the no-more-data toast and no new
        // rows.
        loadMore(storage, R.id.rlv_storage_wine);
        Ui.waitFor(() -> "暂无更多数据了".equals(Ui.toast()));
        assertEquals(3, wines.getItemCount());
        row(storage, R.id.rlv_storage_wine, 0).performClick();
        // Tapping a row opens the goods details with that row's product id as the id extra.
        assertEquals(wines.getItem(0).getProductId(), started(main, GoodDetailsActivity.class).getStringExtra("id"));

        ((ViewPager) barn.getView().findViewById(R.id.vp_barn_type)).setCurrentItem(1);
        // The second pager page is the platform buyback list.
        PlatformAcquireFragment acquire = shown(main, PlatformAcquireFragment.class);
        com.base.BaseRecyclerAdapter<PlatformAcquireEntity> prices =
                (com.base.BaseRecyclerAdapter<PlatformAcquireEntity>) list(acquire, R.id.rlv_acquire, 3);
        click(acquire, R.id.rb_price);
        Ui.waitFor(() -> prices.getItemCount() == 3 && prices.getItem(0).getProductName().equals(P1));
        assertEquals(P3, prices.getItem(2).getProductName());
        // After the price sort the top row's price contains 1150.
        assertTrue(text(row(acquire, R.id.rlv_acquire, 0), R.id.tv_price).contains("1150"));
        loadMore(acquire, R.id.rlv_acquire);
        Ui.waitFor(() -> "暂无更多数据了".equals(Ui.toast()));
        assertEquals(3, prices.getItemCount());
    }

    @Test
    public void barnMarketAsksAgainForAPageThatFailedToLoad() {
        // Two rows per page, so the three wines need a second page, which can then fail.
        server.pageSize(2);
        MainActivity main = Ui.open(MainActivity.class, null);
        Ui.click(main, R.id.rb_wine_barn);
        BarnFragment barn = shown(main, BarnFragment.class);
        StorageWineFragment storage = shown(main, StorageWineFragment.class);
        list(storage, R.id.rlv_storage_wine, 2);
        // While the server is offline, asking for the second page gives the network error toast.
        server.offline(true);
        loadMore(storage, R.id.rlv_storage_wine);
        Ui.waitFor(() -> "网络连接错误".equals(Ui.toast()));
        server.offline(false);
        // Back online, the same page is asked for again.
        loadMore(storage, R.id.rlv_storage_wine);
        // Exactly three rows: the failed page was fetched on the retry, not skipped and not added
        // twice.
        list(storage, R.id.rlv_storage_wine, 3);

        ((ViewPager) barn.getView().findViewById(R.id.vp_barn_type)).setCurrentItem(1);
        PlatformAcquireFragment acquire = shown(main, PlatformAcquireFragment.class);
        list(acquire, R.id.rlv_acquire, 2);
        // Clears the storage tab's error toast so that the wait below needs a new one.
        ShadowToast.reset();
        server.offline(true);
        loadMore(acquire, R.id.rlv_acquire);
        Ui.waitFor(() -> "网络连接错误".equals(Ui.toast()));
        server.offline(false);
        loadMore(acquire, R.id.rlv_acquire);
        list(acquire, R.id.rlv_acquire, 3);
    }

    // ---- job 24: my barn ----

    @Test
    public void myBarnShowsTheAssetsTheStoredWinesSortedAndBothRecordTabs() throws Exception {
        logIn();
        MineApi api = ApiClient.create(MineApi.class);
        // Sells one of WB2 to the platform; code 0 means the server took it. This is the P3,
        // 1-bottle trade record checked below.
        assertEquals(0, api.sellToPlatform(token(), "WB2", "1", TestServer.DEALER_TRADE_PASSWORD, null).toBlocking().single().getCode());
        // Takes 2 of WB1 out to a new address; the take record below shows 2 taken and 10 left,
        // which matches the P1 holding of 12.
        assertEquals(0, api.mentionWine(token(), "WB1", "2", TestServer.newAddress(token(), "张三", 1), TestServer.DEALER_TRADE_PASSWORD).toBlocking().single().getCode());
        // Marking that take-out shipped gives its row the shipped state and the logistics link.
        server.ship(newestTakeOutId());
        // storage wine bought and paid (by a bank transfer that finance confirms) goes into the barn
        String orderId = ApiClient.create(ShopApi.class).createOrder(token(), "P2", null, "1", null, 2)
                .toBlocking().single().getData().getOrderId();
        // First step of paying the order by bank transfer; it gives the pay id that the next steps
        // use.
        String payId = api.createOfflinePayStep1(token(), orderId, "5", "6212340000111122223", "张三", "东方示例银行", null, null)
                .toBlocking().single().getData().getOrderPayOffineId();
        assertEquals(0, api.createOfflinePayStep2(token(), "SYS1", payId).toBlocking().single().getCode());
        // The server's finance confirmation; only after it is the bought bottle in the barn, as
        // the next line checks.
        server.confirmTransfer(payId);
        assertEquals(1, server.holding(token(), "P2"));

        MineBarnActivity barn = myBarn();
        // 18 − 1 sold − 2 taken + 1 bought = 16 bottles.
        Ui.waitFor(() -> Ui.text(barn, R.id.tv_stock).equals("仓库存量\n16瓶"));
        // The balance shows after its label and a line break, formatted by MoneyFormat with a yuan
        // sign.
        assertEquals("可用余额\n￥" + MoneyFormat.format(server.balance(token())), Ui.text(barn, R.id.tv_blance));
        // Only the label of total assets is checked.
        assertTrue(Ui.text(barn, R.id.tv_asset).startsWith("总资产\n￥"));

        MineBarnFragment stored = tab(barn, 0, MineBarnFragment.class);
        com.base.BaseRecyclerAdapter<MineWineListBean> wines =
                (com.base.BaseRecyclerAdapter<MineWineListBean>) list(stored, R.id.rlv_mine_barn, 3);
        // Default order: P1, P3, P2.
        assertEquals("金樽青岚云岭", names(wines));
        assertEquals(P1, text(row(stored, R.id.rlv_mine_barn, 0), R.id.tv_name));
        click(stored, R.id.rb_time);
        // By time, the just-bought P2 comes first.
        Ui.waitFor(() -> names(wines).equals("云岭青岚金樽"));
        click(stored, R.id.rb_price);
        // By price: P3, P2, P1.
        Ui.waitFor(() -> names(wines).equals("青岚云岭金樽"));
        click(stored, R.id.rb_rise_fall);
        // By rise and fall the order goes back to P1, P3, P2.
        Ui.waitFor(() -> names(wines).equals("金樽青岚云岭"));

        TradeRecordFragment trades = tab(barn, 1, TradeRecordFragment.class);
        // Two trade records: the sale made above is at position 1, after one the server already
        // had.
        list(trades, R.id.rlv_trade_record, 2);
        View trade = row(trades, R.id.rlv_trade_record, 1);
        assertEquals(P3, text(trade, R.id.tv_name));
        assertEquals("1瓶", text(trade, R.id.tv_num));

        TakeRecordFragment takes = tab(barn, 2, TakeRecordFragment.class);
        // Likewise two take records, with the take-out made above at position 1.
        list(takes, R.id.rlv_take_wine_record, 2);
        View take = row(takes, R.id.rlv_take_wine_record, 1);
        assertEquals("2", text(take, R.id.tv_take_count));
        // 10 left = 12 held − 2 taken.
        assertEquals("10", text(take, R.id.tv_surplus_count));
        assertEquals("已发货\n查看物流", text(take, R.id.tv_state));
        // Tapping the shipped state opens the logistics screen.
        take.findViewById(R.id.tv_state).performClick();
        LogisticsActivity logistics = Ui.follow(barn, LogisticsActivity.class);
        String number = logistics.getIntent().getStringExtra("transString");
        // The tv_no text must end with the tracking number passed in the transString extra.
        Ui.waitFor(() -> Ui.text(logistics, R.id.tv_no).endsWith(": " + number));
    }

    // ---- job 25: take wine out ----

    @Test
    public void theStoredWinesRefusedForAnExpiredLoginAfterTheScreenIsLeftShowNoError() {
        logIn();
        // A second barn screen, built from the intent the first was opened with, so the test can
        // drive its lifecycle by hand.
        ActivityController<MineBarnActivity> barn = Robolectric.buildActivity(MineBarnActivity.class, myBarn().getIntent()).setup();
        MineBarnFragment stored = tab(barn.get(), 0, MineBarnFragment.class);
        list(stored, R.id.rlv_mine_barn, 2);
        // After this the server refuses the token the app holds.
        server.reset(); // the server forgets the login
        // Toast count before the refresh, so only toasts caused by the refused request would
        // change it.
        int toasts = ShadowToast.shownToastCount();
        ((XRecyclerView) stored.getView().findViewById(R.id.rlv_mine_barn)).setRefreshing(true);
        // The screen is destroyed while the refused answer is still on its way.
        barn.pause().stop().destroy();
        // 600 ms for that answer to arrive; the screen is gone, so it must show no toast.
        long end = System.currentTimeMillis() + 600;
        Ui.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void takingWineOutFromItsRowShipsItToTheDefaultAddress() {
        logIn();
        // The address exists before the take screen opens, so the screen shows it at once.
        TestServer.newAddress(token(), "张三", 1);
        MineBarnActivity barn = myBarn();
        TakeWineActivity take = fromRow(barn, P1, R.id.tv_take, TakeWineActivity.class);
        assertEquals(P1, Ui.text(take, R.id.tv_wine_name));
        Ui.waitFor(() -> Ui.text(take, R.id.tv_name).equals("张三"));
        // From 1, two presses of plus give 3.
        pressTimes(take, R.id.tv_plus, 2);
        assertEquals("3", Ui.text(take, R.id.tv_calculate));
        typePassword(take, TestServer.DEALER_TRADE_PASSWORD);
        Ui.click(take, R.id.tv_confirm);
        // On success the take screen closes itself and opens the result screen.
        Ui.waitFor(take::isFinishing);
        OperateResultActivity result = Ui.follow(take, OperateResultActivity.class);
        assertEquals("提酒成功", Ui.text(result, R.id.tv_pay_result));
        // 12 − 3 = 9 bottles of P1 left.
        assertEquals(9, server.holding(token(), "P1"));
        Ui.click(result, R.id.tv_home);
        // The result's home button also closes the barn screen behind it.
        assertTrue(barn.isFinishing());

        // A new barn screen: the new take-out is at position 1 and still waits to ship.
        TakeRecordFragment takes = tab(myBarn(), 2, TakeRecordFragment.class);
        list(takes, R.id.rlv_take_wine_record, 2);
        View record = row(takes, R.id.rlv_take_wine_record, 1);
        assertEquals(P1, text(record, R.id.tv_name));
        assertEquals("3", text(record, R.id.tv_take_count));
        assertEquals("待发货", text(record, R.id.tv_state));
    }

    // ---- job 26: sell wine to the platform ----

    @Test
    public void sellingWineFromItsRowPaysTheBuyBackPriceIntoTheBalance() {
        logIn();
        // Balance before the sale, so the payment can be checked as a difference.
        double balance = server.balance(token());
        SellWineActivity sell = fromRow(myBarn(), P3, R.id.tv_sell, SellWineActivity.class);
        assertEquals(P3, Ui.text(sell, R.id.tv_name));
        // One press makes 2 bottles, which the amount shows as 640.
        Ui.click(sell, R.id.tv_plus);
        assertTrue(Ui.text(sell, R.id.tv_amount).contains("640"));
        typePassword(sell, TestServer.DEALER_TRADE_PASSWORD);
        Ui.click(sell, R.id.tv_confirm);
        Ui.waitFor(sell::isFinishing);
        OperateResultActivity result = Ui.follow(sell, OperateResultActivity.class);
        assertEquals("卖酒成功", Ui.text(result, R.id.tv_pay_result));
        // 6 − 2 = 4 bottles of P3 left.
        assertEquals(4, server.holding(token(), "P3"));
        // The balance rises by exactly the amount the screen showed.
        assertEquals(balance + 640, server.balance(token()), 0.001);

        TradeRecordFragment trades = tab(myBarn(), 1, TradeRecordFragment.class);
        list(trades, R.id.rlv_trade_record, 2);
        assertEquals("2瓶", text(row(trades, R.id.rlv_trade_record, 1), R.id.tv_num));
    }

    // ---- job 32: the quick menu ----

    @Test
    public void quickMenuOpensMyBarnFavouritesAndTheGuidesOrTheLogin() {
        MainActivity main = Ui.open(MainActivity.class, null);
        // The quick menu is opened while logged out.
        Ui.click(main, R.id.iv_add);
        PublishActivity menu = Ui.follow(main, PublishActivity.class);
        Ui.click(menu, R.id.tv_barn);
        // Logged out, the barn item leads to the login screen instead.
        started(menu, LoginActivity.class);

        logIn();
        // The same menu, now logged in, opens my barn.
        Ui.click(menu, R.id.tv_barn);
        MineBarnActivity barn = Ui.follow(menu, MineBarnActivity.class);
        // 18 bottles: the dealer's untouched starting stock.
        Ui.waitFor(() -> Ui.text(barn, R.id.tv_stock).equals("仓库存量\n18瓶"));
        Ui.click(menu, R.id.tv_collect);
        started(menu, MineCollectActivity.class);
        int[] guides = {R.id.ll_secret, R.id.ll_direct, R.id.ll_introduce};
        String[] titles = {"收购秘籍", "酒仓指南", "快速指南"};
        // Each guide opens the web view with its own title, in the order of titles.
        for (int i = 0; i < guides.length; i++) {
            Ui.click(menu, guides[i]);
            WebViewActivity web = Ui.follow(menu, WebViewActivity.class);
            assertEquals(titles[i], web.getIntent().getStringExtra("title"));
        }
        Ui.click(menu, R.id.rl_close);
        assertTrue(menu.isFinishing());
    }

    // ---- the rules ----

    @Test
    public void takeOutQuantityStaysWithinTheHoldingAndNeedsAnAddressAndTheRightPassword() {
        logIn();
        // P3, of which the dealer holds 6, so 6 is the most that can be taken.
        TakeWineActivity take = fromRow(myBarn(), P3, R.id.tv_take, TakeWineActivity.class);
        // Minus at 1 is refused and the count stays 1.
        Ui.click(take, R.id.tv_minus);
        assertEquals("提酒数量不能小于1", Ui.toast());
        assertEquals("1", Ui.text(take, R.id.tv_calculate));
        // an emptied count field counts as 0 for each button
        Ui.type(take, R.id.tv_calculate, "");
        // An empty count confirms as 0 and gets the same refusal.
        Ui.click(take, R.id.tv_confirm);
        assertEquals("提酒数量不能小于1", Ui.toast());
        // 7 is one more than is held.
        Ui.type(take, R.id.tv_calculate, "7");
        Ui.click(take, R.id.tv_confirm);
        assertEquals("已到达最大数量", Ui.toast());
        Ui.type(take, R.id.tv_calculate, "");
        // Minus on an empty field shows 0; plus on an empty field, below, shows 1.
        Ui.click(take, R.id.tv_minus);
        assertEquals("0", Ui.text(take, R.id.tv_calculate));
        Ui.type(take, R.id.tv_calculate, "");
        Ui.click(take, R.id.tv_plus);
        assertEquals("1", Ui.text(take, R.id.tv_calculate));
        // From 1, five presses reach 6; the sixth is refused and the count stays 6.
        pressTimes(take, R.id.tv_plus, 6);
        assertEquals("已到达最大数量", Ui.toast());
        assertEquals("6", Ui.text(take, R.id.tv_calculate));
        typePassword(take, TestServer.DEALER_TRADE_PASSWORD);
        // No address existed when the screen opened, so the confirm is refused even with the right
        // password.
        Ui.click(take, R.id.tv_confirm);
        assertEquals("地址或交易密码不能为空", Ui.toast());

        // no default address: one is picked from the address list
        TestServer.newAddress(token(), "张三", 1);
        // The address list is started for a result; peeking keeps the request so its answer can be
        // handed back below.
        Ui.click(take, R.id.rl_select_address);
        Intent pick = shadowOf(take).peekNextStartedActivityForResult().intent;
        com.pritedor.jwj.ui.mine.AddressActivity addresses = Ui.follow(take, com.pritedor.jwj.ui.mine.AddressActivity.class);
        RecyclerView list = (RecyclerView) addresses.findViewById(R.id.rlv_address);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Lays the list out on a 1080 by 5000 area so its rows are bound and can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        // Picking a row finishes the address screen with that address as its result.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(addresses.isFinishing());
        // Robolectric does not deliver the result by itself, so the address screen's result is
        // passed to the take screen here.
        shadowOf(take).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("张三", Ui.text(take, R.id.tv_name));

        typePassword(take, "000000");
        Ui.click(take, R.id.tv_confirm);
        // The server refuses the wrong password, and nothing is taken.
        Ui.waitFor(() -> "交易密码错误".equals(Ui.toast()));
        assertEquals(6, server.holding(token(), "P3"));
        typePassword(take, TestServer.DEALER_TRADE_PASSWORD);
        Ui.click(take, R.id.tv_confirm);
        Ui.waitFor(take::isFinishing);
        // All 6 of P3 taken; P1 stays at 12.
        assertEquals(0, server.holding(token(), "P3"));
        assertEquals(12, server.holding(token(), "P1"));
    }

    @Test
    public void sellQuantityStaysWithinTheHoldingAndNeedsThePassword() {
        logIn();
        // P1, of which the dealer holds 12.
        SellWineActivity sell = fromRow(myBarn(), P1, R.id.tv_sell, SellWineActivity.class);
        Ui.click(sell, R.id.tv_minus);
        assertEquals("转让数量不能小于1", Ui.toast());
        assertEquals("1", Ui.text(sell, R.id.tv_calculate));
        // an emptied count field counts as 0 for each button
        Ui.type(sell, R.id.tv_calculate, "");
        Ui.click(sell, R.id.tv_confirm);
        assertEquals("转让数量不能小于1", Ui.toast());
        // 13 is one more than is held.
        Ui.type(sell, R.id.tv_calculate, "13");
        Ui.click(sell, R.id.tv_confirm);
        assertEquals("已到达最大数量", Ui.toast());
        Ui.type(sell, R.id.tv_calculate, "");
        Ui.click(sell, R.id.tv_minus);
        assertEquals("0", Ui.text(sell, R.id.tv_calculate));
        Ui.type(sell, R.id.tv_calculate, "");
        Ui.click(sell, R.id.tv_plus);
        assertEquals("1", Ui.text(sell, R.id.tv_calculate));
        ((TextView) sell.findViewById(R.id.tv_calculate)).setText("12");
        // With 12 set directly, plus past the holding is refused and 12 stays.
        Ui.click(sell, R.id.tv_plus);
        assertEquals("已到达最大数量", Ui.toast());
        assertEquals("12", Ui.text(sell, R.id.tv_calculate));
        Ui.click(sell, R.id.tv_confirm);
        // Selling asks only for the password, not for an address.
        assertEquals("交易密码不能为空", Ui.toast());
        typePassword(sell, "000000");
        Ui.click(sell, R.id.tv_confirm);
        Ui.waitFor(() -> "交易密码错误".equals(Ui.toast()));
        // After the wrong password all 12 are still held.
        assertEquals(12, server.holding(token(), "P1"));
        typePassword(sell, TestServer.DEALER_TRADE_PASSWORD);
        Ui.click(sell, R.id.tv_confirm);
        Ui.waitFor(sell::isFinishing);
        // All 12 sold.
        assertEquals(0, server.holding(token(), "P1"));
        started(sell, OperateResultActivity.class);
    }
}
