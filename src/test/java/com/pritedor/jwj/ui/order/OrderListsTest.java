/*
 * Drives the order lists reached from the mine tab on Robolectric against a fresh stub shop
 * server. Each test logs in as the dealer with one saved address and creates orders through the
 * API. It then opens a list from the 个人中心 or 我的酒仓 page and checks the rows, paging, row buttons
 * and the order status the server holds. minePage opens MainActivity once per test and reuses it,
 * and shownList waits until the chosen tab's fragment holds rows. payByTransfer and server calls
 * move orders on outside the UI, and reloaded refreshes a list so it shows the change.
 */
package com.pritedor.jwj.ui.order;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pritedor.jwj.R;
import com.pritedor.jwj.TestServer;
import com.pritedor.jwj.Ui;
import com.pritedor.jwj.data.api.MineApi;
import com.pritedor.jwj.data.api.ShopApi;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.ui.MainActivity;
import com.pritedor.jwj.ui.mall.PayActivity;
import com.pritedor.jwj.ui.mall.PayResultActivity;
import com.pritedor.jwj.ui.mine.BarnOrderActivity;
import com.pritedor.jwj.ui.mine.LogisticsActivity;
import com.pritedor.jwj.ui.mine.MineFragment;
import com.pritedor.jwj.ui.mine.MineOrderActivity;
import com.pritedor.jwj.ui.mine.MineWineBarnFragment;
import com.pritedor.jwj.ui.mine.OrderDetailsActivity;
import com.pritedor.jwj.ui.mine.PersonalFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import shopstub.ShopServer;

import static com.pritedor.jwj.ui.order.MakeOrderTest.next;
import static com.pritedor.jwj.Ui.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 22 (product orders), 23 (barn orders) and 27 (logistics), from the mine tab's entries. */
@RunWith(RobolectricTestRunner.class)
public class OrderListsTest {

    /**
     * Fresh for each test; used to go offline, ship, confirm transfers, move its clock and read
     * order status and holdings.
     */
    private ShopServer server;
    /**
     * The logged-in dealer's token, passed to every direct API call so those calls act on the same
     * account the screens show.
     */
    private String token;
    /**
     * Made lazily by minePage and kept for the rest of the test, so every order screen is followed
     * from this one activity.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        // Logging in must come before reading the token, and the address must exist before
        // newOrder, which takes the first address for any product but P1.
        Ui.logIn(TestServer.DEALER_MOBILE, TestServer.DEALER_PASSWORD);
        token = TokenManager.getToken().getToken();
        TestServer.newAddress(token, "张三", 1);
    }

    @After
    public void tearDown() {
        // Sets the Alipay stub back to answering unpaid, since a test may have switched it to
        // paid.
        PayTask.answerPaidForTests(false);
    }

    private String newOrder(String productId) {
        // P1 orders are made with no address and show up in the barn lists; any other product gets
        // the first saved address, the one setUp made.
        String address = productId.equals("P1") ? null
                : ApiClient.create(MineApi.class).getAddressList(token).toBlocking().single().getData().get(0).getAddressId();
        // Only the new order's id is returned; the other arguments are the same for every order.
        return ApiClient.create(ShopApi.class).createOrder(token, productId, address, "1", null, 2)
                .toBlocking().single().getData().getOrderId();
    }

    /** The mine tab's page (0 个人中心, 1 我的酒仓) with the given tag, once shown. */
    private View minePage(int page, String tag) {
        // Only the first call opens MainActivity and taps the mine tab; later calls in the same
        // test reuse it.
        if (main == null) {
            main = Ui.open(MainActivity.class, null);
            Ui.click(main, R.id.rb_mine);
        }
        // The mine fragment exists only after the tab click is handled, so the lookup below waits
        // for it.
        Ui.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(MineFragment.TAG) != null);
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag(MineFragment.TAG);
        ((ViewPager) mine.getView().findViewById(R.id.vp_tab)).setCurrentItem(page);
        // Switching pages adds or shows the child fragment later. Requiring a view that is not
        // hidden makes sure the page found is the shown one and not an earlier, hidden one.
        Ui.waitFor(() -> {
            Fragment f = mine.getChildFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null && !f.isHidden();
        });
        return mine.getChildFragmentManager().findFragmentByTag(tag).getView();
    }

    /** The order list of the tab the screen shows, once it holds rows. */
    private static RecyclerView shownList(FragmentActivity orders, int tab) {
        // Fails at once if the screen opened on another tab, so each mine-page entry is checked to
        // open its own tab.
        assertEquals(tab, ((ViewPager) orders.findViewById(R.id.vp_order)).getCurrentItem());
        // The tag FragmentPagerAdapter gives a page's fragment, made from the pager's id and the
        // position; position 1 gives the fragment that the rl_unpay entry opens.
        String tag = "android:switcher:" + R.id.vp_order + ":" + tab;
        // Waits for rows and not only for a view, because rows arrive with a server answer.
        Ui.waitFor(() -> {
            Fragment f = orders.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null
                    && ((RecyclerView) f.getView().findViewById(R.id.rlv_mine_order)).getAdapter().getItemCount() > 0;
        });
        return (RecyclerView) orders.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.rlv_mine_order);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text, checking the
     * view itself first; it returns null when nothing matches, and confirm turns that into a
     * failed assertion.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        // The loop condition also ends the search at once for a view that is not a ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Scrolls the list to its last row, which asks for the next page. */
    private static void loadMore(RecyclerView list) {
        // With 10 rows this is position 9.
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        row(list, last);
        // Sending the idle scroll state by hand makes the XRecyclerView check whether its last row
        // is reached and, if so, ask for the next page.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /**
     * With 22 orders at 10 a page: a page that fails stays next in line, and after the end and a
     * refresh paging runs to the end again.
     */
    private void pagesOnAfterAFailedPageAndARefresh(RecyclerView list) {
        // Trace with 22 orders: the first page holds 10, and a failed page shows the network toast
        // and keeps 10. The next load brings 20, then 22, and one more load finds nothing and sets
        // the list's noMore flag.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Clears earlier toasts so the wait below sees the toast of this failed page.
        ShadowToast.reset();
        server.offline(true);
        loadMore(list);
        Ui.waitFor(() -> "网络连接错误".equals(Ui.toast()));
        // Back online, the same page is asked for again; reaching 20, not 30, shows the failed
        // page was neither skipped nor counted twice.
        server.offline(false);
        loadMore(list);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 20);
        loadMore(list);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 22);
        loadMore(list);
        // noMore is read from the list by reflection; the refresh after it must start paging over
        // again from the first page.
        Ui.waitFor(() -> ReflectionHelpers.<Boolean>getField(list, "noMore"));

        ((XRecyclerView) list).setRefreshing(true);
        // The refresh replaces the 22 rows with the first page of 10 rather than adding to them,
        // and paging must then reach 22 again.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 10);
        loadMore(list);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 20);
        loadMore(list);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 22);
    }

    /** Answers the confirm dialog that asks the question with 确定. */
    private static void confirm(String question) {
        // Takes the latest dialog, so the click that opens it must come right before this call.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // Makes sure the dialog asks this question before answering it.
        assertTrue(withText(root, question) != null);
        withText(root, "确定").performClick();
        // Runs the main looper so whatever the click posted is done before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the list to come back from the server empty, saying so. */
    private static void emptied(RecyclerView list) {
        // An empty adapter alone could also mean a list not loaded yet; the empty-state text in
        // the list's parent shows the answer came back with no orders.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 0
                && "亲,还没有订单哦".equals(text((View) list.getParent(), R.id.tv_show)));
    }

    /** Pays the order's stage (2 deposit, 3 tail, 5 storage wine) by a bank transfer that finance confirms. */
    private void payByTransfer(String orderId, String orderType) {
        // Step 1 registers the payer's card and name for the given stage and returns the payment
        // id, and step 2 must answer code 0. confirmTransfer on the server then marks that payment
        // confirmed.
        MineApi api = ApiClient.create(MineApi.class);
        String payId = api.createOfflinePayStep1(token, orderId, orderType, "6212340000111122223", "张三", "东方示例银行", null, null)
                .toBlocking().single().getData().getOrderPayOffineId();
        assertEquals(0, api.createOfflinePayStep2(token, "SYS1", payId).toBlocking().single().getCode());
        server.confirmTransfer(payId);
    }

    /** Loads the list again, as a pull does, and gives its first row once the answer is shown. */
    private static View reloaded(RecyclerView list) {
        ((XRecyclerView) list).setRefreshing(true);
        // Waits for rows after the refresh, then returns row 0, which the callers read for the
        // order's new state.
        Ui.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return row(list, 0);
    }

    @Test
    public void aRowShownAgainForAnOrderInAnotherStateKeepsNothingOfTheLastOne() {
        // The deposit (type 2) is paid first, so the row shows 买家未付款 with a cancel button and a
        // paid deposit of 100.0.
        String presale = newOrder("P8");
        payByTransfer(presale, "2");
        minePage(0, PersonalFragment.TAG).findViewById(R.id.tv_check_order).performClick();
        RecyclerView orders = shownList(Ui.follow(main, MineOrderActivity.class), 0);
        View order = row(orders, 0);
        assertEquals("买家未付款", text(order, R.id.tv_state));
        assertEquals("取消订单", text(order, R.id.tv_left));
        assertEquals("已付定金:100.0", text(order, R.id.tv_payed));
        // Paying the tail (type 3) moves the order on. After reloading, tv_left and tv_payed must
        // be GONE, with nothing left visible from the row's last binding.
        payByTransfer(presale, "3");
        order = reloaded(orders);
        assertEquals("买家已付款", text(order, R.id.tv_state));
        assertEquals(View.GONE, order.findViewById(R.id.tv_left).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.tv_payed).getVisibility());

        // The same check on the barn list: a P1 order shows 待支付, and paying its storage stage
        // (type 5) turns it into 已入仓 with both buttons gone.
        String stored = newOrder("P1");
        minePage(1, MineWineBarnFragment.FRAGMENT_TAG).findViewById(R.id.tv_check_order).performClick();
        RecyclerView barnOrders = shownList(Ui.follow(main, BarnOrderActivity.class), 0);
        assertEquals("待支付", text(row(barnOrders, 0), R.id.tv_state));
        payByTransfer(stored, "5");
        order = reloaded(barnOrders);
        assertEquals("已入仓", text(order, R.id.tv_state));
        assertEquals(View.GONE, order.findViewById(R.id.tv_right).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.tv_left).getVisibility());
    }

    @Test
    public void payingAnOrderWhoseTimeRanOutWhileItsListWasShownIsRefused() {
        // the server's clock runs 8 s short of the 30 minutes to pay, so orders made now must be paid within 8 s
        server.advanceTime(-(30 * 60 * 1000L - 8000));
        String orderId = newOrder("P4");
        minePage(0, PersonalFragment.TAG).findViewById(R.id.rl_unpay).performClick();
        MineOrderActivity orders = Ui.follow(main, MineOrderActivity.class);
        View order = row(shownList(orders, 1), 0);
        // The deadline comes from the order details and must still lie ahead when the list is
        // shown. The wait then runs up to about 8 s of real time until it has passed, while the
        // row stays on screen as it was bound.
        long deadline = ApiClient.create(MineApi.class).getOrderDetail(token, orderId, "1").toBlocking().single()
                .getData().getOverdueTime();
        assertTrue(System.currentTimeMillis() < deadline);
        Ui.waitFor(() -> System.currentTimeMillis() > deadline);
        // The row was bound before the deadline, so the click itself must find the order overdue:
        // it shows 支付时间已过期 and starts no pay screen.
        order.findViewById(R.id.tv_right).performClick();
        assertEquals("支付时间已过期", Ui.toast());
        assertNull(shadowOf(orders).getNextStartedActivity());

        // The barn order is made under the same shifted clock, so it also has about 8 s; its
        // details are read with "0" where the product order used "1".
        String stored = newOrder("P1");
        minePage(1, MineWineBarnFragment.FRAGMENT_TAG).findViewById(R.id.rl_unpay).performClick();
        BarnOrderActivity barnOrders = Ui.follow(main, BarnOrderActivity.class);
        View barnOrder = row(shownList(barnOrders, 1), 0);
        long barnDeadline = ApiClient.create(MineApi.class).getOrderDetail(token, stored, "0").toBlocking().single()
                .getData().getOverdueTime();
        assertTrue(System.currentTimeMillis() < barnDeadline);
        Ui.waitFor(() -> System.currentTimeMillis() > barnDeadline);
        // Cleared so the toast checked below comes from this click and not from the first half of
        // the test.
        ShadowToast.reset();
        barnOrder.findViewById(R.id.tv_right).performClick();
        assertEquals("支付时间已过期", Ui.toast());
        assertNull(shadowOf(barnOrders).getNextStartedActivity());
    }

    @Test
    public void unpaidOrdersFromTheMineTabArePaidOpenedOrCancelled() {
        // The P4 order shows on tab 1 through rl_unpay; the row's three actions are then tried in
        // turn on the same row view.
        String orderId = newOrder("P4");
        minePage(0, PersonalFragment.TAG).findViewById(R.id.rl_unpay).performClick();
        MineOrderActivity orders = Ui.follow(main, MineOrderActivity.class);
        RecyclerView list = shownList(orders, 1);
        View order = row(list, 0);
        assertEquals("买家未付款", text(order, R.id.tv_state));

        // tv_right opens the cashier with the order's total, ￥278.00.
        order.findViewById(R.id.tv_right).performClick();
        assertEquals("￥278.00", Ui.text(Ui.follow(orders, PayActivity.class), R.id.tv_sum_price));
        // A tap on the whole row opens the order details, which load 待付款 and the name of the
        // address setUp made.
        order.performClick();
        OrderDetailsActivity details = Ui.follow(orders, OrderDetailsActivity.class);
        Ui.waitFor(() -> "待付款".equals(Ui.text(details, R.id.tv_order_status)));
        assertEquals("张三", Ui.text(details, R.id.tv_name));

        // tv_left cancels only after the confirm dialog; the list then empties and the server
        // holds status 1 for the order.
        order.findViewById(R.id.tv_left).performClick();
        confirm("确定取消该订单");
        emptied(list);
        assertEquals(1, server.orderStatus(orderId));
    }

    @Test
    public void unpaidOrdersPageOnAfterAFailedPageAndARefresh() {
        // 22 orders give two full pages of 10 and a last page of 2, the counts the paging helper
        // waits for.
        for (int i = 0; i < 22; i++) {
            newOrder("P4");
        }
        minePage(0, PersonalFragment.TAG).findViewById(R.id.rl_unpay).performClick();
        pagesOnAfterAFailedPageAndARefresh(shownList(Ui.follow(main, MineOrderActivity.class), 1));
    }

    @Test
    public void unpaidBarnOrdersPageOnAfterAFailedPageAndARefresh() {
        // The same paging run on the barn list's unpaid tab, with P1 orders.
        for (int i = 0; i < 22; i++) {
            newOrder("P1");
        }
        minePage(1, MineWineBarnFragment.FRAGMENT_TAG).findViewById(R.id.rl_unpay).performClick();
        pagesOnAfterAFailedPageAndARefresh(shownList(Ui.follow(main, BarnOrderActivity.class), 1));
    }

    @Test
    public void paidOrdersAreRemindedShippedTracedReceivedAndDeleted() {
        String orderId = newOrder("P10"); // paid in full with points
        // Being paid already, the order shows on tab 2 through rl_undelivery, where tv_right sends
        // a reminder.
        minePage(0, PersonalFragment.TAG).findViewById(R.id.rl_undelivery).performClick();
        MineOrderActivity undelivered = Ui.follow(main, MineOrderActivity.class);
        View order = row(shownList(undelivered, 2), 0);
        assertEquals("买家已付款", text(order, R.id.tv_state));
        order.findViewById(R.id.tv_right).performClick();
        // The toast is read only after the main looper has run 2 s ahead, so work the click posted
        // for later has had its turn.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals("提醒成功", Ui.toast());

        // Shipping on the server moves the order to tab 3 through rl_unreceive. There tv_left
        // opens the logistics trace, which must hold two entries and end its number line with the
        // order's logistics number.
        server.ship(orderId);
        minePage(0, PersonalFragment.TAG).findViewById(R.id.rl_unreceive).performClick();
        MineOrderActivity unreceived = Ui.follow(main, MineOrderActivity.class);
        RecyclerView shipped = shownList(unreceived, 3);
        order = row(shipped, 0);
        assertEquals("卖家已发货", text(order, R.id.tv_state));
        order.findViewById(R.id.tv_left).performClick();
        LogisticsActivity logistics = Ui.follow(unreceived, LogisticsActivity.class);
        RecyclerView trace = (RecyclerView) logistics.findViewById(R.id.rlv_logistics);
        Ui.waitFor(() -> trace.getAdapter().getItemCount() == 2);
        String number = ApiClient.create(MineApi.class).getOrderDetail(token, orderId, "1").toBlocking().single()
                .getData().getLogisticsNumber();
        assertTrue(Ui.text(logistics, R.id.tv_no).endsWith(": " + number));
        // tv_right on the same row confirms receipt; the list empties and the server holds status
        // 7.
        order.findViewById(R.id.tv_right).performClick();
        confirm("确认收货吗");
        emptied(shipped);
        assertEquals(7, server.orderStatus(orderId));

        // The received order now shows on tab 4 as 交易成功; deleting it empties the list, and the
        // server's order list for "22" comes back empty.
        minePage(0, PersonalFragment.TAG).findViewById(R.id.rl_finish).performClick();
        MineOrderActivity finished = Ui.follow(main, MineOrderActivity.class);
        RecyclerView done = shownList(finished, 4);
        order = row(done, 0);
        assertEquals("交易成功", text(order, R.id.tv_state));
        order.findViewById(R.id.tv_right).performClick();
        confirm("确定删除该订单");
        emptied(done);
        assertTrue(ApiClient.create(MineApi.class).getOrderList(token, 1, "22").toBlocking().single().getData().getList().isEmpty());
    }

    @Test
    public void barnOrdersFromTheBarnPageArePaidIntoTheBarnOpenedOrCancelled() {
        // A P1 order on the barn list's unpaid tab: the row opens the details, and tv_left cancels
        // the order after the confirm dialog.
        String first = newOrder("P1");
        minePage(1, MineWineBarnFragment.FRAGMENT_TAG).findViewById(R.id.rl_unpay).performClick();
        BarnOrderActivity orders = Ui.follow(main, BarnOrderActivity.class);
        RecyclerView list = shownList(orders, 1);
        View order = row(list, 0);
        assertEquals("待支付", text(order, R.id.tv_state));
        order.performClick();
        OrderDetailsActivity details = Ui.follow(orders, OrderDetailsActivity.class);
        Ui.waitFor(() -> "待付款".equals(Ui.text(details, R.id.tv_order_status)));
        order.findViewById(R.id.tv_left).performClick();
        confirm("确定取消该订单");
        emptied(list);
        assertEquals(1, server.orderStatus(first));

        String second = newOrder("P1");
        // The P1 holding is read before paying, so the payment must add exactly one.
        int held = server.holding(token, "P1");
        minePage(1, MineWineBarnFragment.FRAGMENT_TAG).findViewById(R.id.rl_unpay).performClick();
        BarnOrderActivity unpaid = Ui.follow(main, BarnOrderActivity.class);
        row(shownList(unpaid, 1), 0).findViewById(R.id.tv_right).performClick();
        PayActivity pay = Ui.follow(unpaid, PayActivity.class);
        // P1's total on the cashier is ￥1299.00; with the Alipay stub answering paid, the result
        // says 付款成功 and the server holds status 7.
        assertEquals("￥1299.00", Ui.text(pay, R.id.tv_sum_price));
        PayTask.answerPaidForTests(true);
        Ui.click(pay, R.id.rb_alipay);
        assertEquals("付款成功", Ui.text(next(pay, PayResultActivity.class), R.id.tv_pay_result));
        assertEquals(7, server.orderStatus(second));
        assertEquals(held + 1, server.holding(token, "P1"));

        // The paid order now shows on tab 3 through rl_store as 已入仓.
        minePage(1, MineWineBarnFragment.FRAGMENT_TAG).findViewById(R.id.rl_store).performClick();
        BarnOrderActivity stored = Ui.follow(main, BarnOrderActivity.class);
        assertEquals("已入仓", text(row(shownList(stored, 3), 0), R.id.tv_state));
    }

    @Test
    public void aBarnOrderCancelledAsTheScreenIsLeftIsToldCancelledOnly() {
        String orderId = newOrder("P1");
        minePage(1, MineWineBarnFragment.FRAGMENT_TAG).findViewById(R.id.rl_unpay).performClick();
        // Built from the started intent instead of Ui.follow, so the test can pause, stop and
        // destroy the screen itself.
        ActivityController<BarnOrderActivity> orders =
                Robolectric.buildActivity(BarnOrderActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        row(shownList(orders.get(), 1), 0).findViewById(R.id.tv_left).performClick();
        // Runs the looper so the confirm dialog shows; no idle follows the 确定 click below, so the
        // cancel's answer stays queued.
        shadowOf(Looper.getMainLooper()).idle();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // the answer waits on the main thread (which does not run meanwhile) as the user leaves the screen
        long end = System.currentTimeMillis() + 5000;
        // Leaves once the server holds the cancel and something is queued on the main looper, or
        // after 5 s.
        while ((server.orderStatus(orderId) != 1 || shadowOf(Looper.getMainLooper()).isIdle())
                && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        // a late answer of an earlier screen may also end that wait: give the cancel's answer time to be queued
        long queued = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < queued) {
            Thread.yield();
        }
        // The screen is torn down while the answer still waits, and the cancel must still be told
        // with 取消成功.
        orders.pause().stop().destroy();
        Ui.waitFor(() -> "取消成功".equals(Ui.toast()));
        // After 300 ms more the latest toast must still be 取消成功, so no other message follows the
        // answer for the screen that was left.
        long settled = System.currentTimeMillis() + 300;
        Ui.waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals("取消成功", Ui.toast());
        assertEquals(1, server.orderStatus(orderId));
    }
}
