/*
 * Robolectric tests of order placement: they drive the goods page or the cart to the order screen,
 * submit it, and land on the cashier screen. Each test starts from a fresh stub shop server and a
 * logged-in dealer. It asserts what the screens show and, through the dealer token, reads the
 * saved order back from the server with the same API clients the app uses. On the order screen's
 * list, row 0 is the address, row 1 carries the quantity plus and minus, and row 2 carries the
 * remark, express fee and presale agreement.
 */
package com.pritedor.jwj.ui.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pritedor.jwj.R;
import com.pritedor.jwj.TestServer;
import com.pritedor.jwj.Ui;
import com.pritedor.jwj.data.api.MineApi;
import com.pritedor.jwj.data.api.ShopApi;
import com.pritedor.jwj.data.entity.MakeOrderEntity;
import com.pritedor.jwj.data.entity.OrderDetailsEntity;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.ui.mall.GoodDetailsActivity;
import com.pritedor.jwj.ui.mall.MakeOrderActivity;
import com.pritedor.jwj.ui.mall.PayActivity;
import com.pritedor.jwj.ui.mall.ShopCartActivity;
import com.pritedor.jwj.ui.mine.AddressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shopstub.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 16, making the order: from the goods page or the cart to the cashier. */
@RunWith(RobolectricTestRunner.class)
public class MakeOrderTest {

    /**
     * Kept from setUp but never read in the tests shown.
     */
    private ShopServer server;
    private String token;

    @Before
    public void setUp() {
        // A fresh server for every test, so addresses, cart items and orders from one test cannot
        // change another's totals or lists.
        server = TestServer.fresh();
        Ui.logIn(TestServer.DEALER_MOBILE, TestServer.DEALER_PASSWORD);
        // The token lets the tests seed data and query orders directly, without going through the
        // UI.
        token = TokenManager.getToken().getToken();
    }

    /** Waits for the order screen's address row to show the receiver. */
    static void addressShown(RecyclerView rows, String name) {
        // Polls because the address row fills in only after the screen loads its data, so an early
        // read would see an empty name.
        Ui.waitFor(() -> name.equals(((TextView) Ui.row(rows, 0).findViewById(R.id.tv_name)).getText().toString()));
    }

    /** Waits for the screen that from starts, and opens it. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // The wait is needed because submitting does not start the next screen at once.
        // peekNextStartedActivity does not consume the intent, so Ui.follow can still open it.
        Ui.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Ui.follow(from, type);
    }

    /** On the goods page, 立即购买 (or 支付定金) with count bottles in the dialog, to the order screen. */
    static MakeOrderActivity buy(String productId, int buttonId, int count) {
        GoodDetailsActivity goods = Ui.open(GoodDetailsActivity.class, new Intent().putExtra("id", productId));
        Ui.waitFor(() -> !Ui.text(goods, R.id.tv_name).isEmpty());
        Ui.click(goods, buttonId);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.cb_capacity)).setChecked(true);
        // Clicks plus count minus one times, so count 2 gives one click. It reaches the wanted
        // count only if the dialog starts at one bottle.
        for (int i = 1; i < count; i++) {
            dialog.findViewById(R.id.tv_plus).performClick();
        }
        dialog.findViewById(R.id.tv_confirm).performClick();
        return Ui.follow(goods, MakeOrderActivity.class);
    }

    private OrderDetailsEntity onServer(PayActivity pay, int saleType) {
        MakeOrderEntity order = (MakeOrderEntity) pay.getIntent().getSerializableExtra("order");
        // saleType is sent as a string. The tests pass 1 for buy-now and cart orders and 2 for the
        // deposit order.
        return ApiClient.create(MineApi.class).getOrderDetail(token, order.getOrderId(), saleType + "")
                .toBlocking().single().getData();
    }

    @Test
    public void buyNowOrdersToTheDefaultAddressWithTheRemarkAndOpensTheCashier() {
        // The receiver is shown without any pick here. In the deposit test, an address added with
        // 0 has to be chosen by hand.
        TestServer.newAddress(token, "张三", 1);
        MakeOrderActivity order = buy("P4", R.id.tv_buy_right_now, 2);
        RecyclerView rows = (RecyclerView) order.findViewById(R.id.rlv_order);
        addressShown(rows, "张三");
        ((EditText) Ui.row(rows, 2).findViewById(R.id.et_remark)).setText("周末送货");
        assertEquals("合计金额:￥546.00", Ui.text(order, R.id.tv_price_sum));

        Ui.click(order, R.id.tv_submit);
        PayActivity pay = next(order, PayActivity.class);
        assertEquals("￥546.00", Ui.text(pay, R.id.tv_sum_price));
        // The countdown starts just under 30 minutes, so right after submit it reads 29 and some
        // seconds.
        Ui.waitFor(() -> Ui.text(pay, R.id.tv_surplus_time).startsWith("剩余支付时间29:"));
        OrderDetailsEntity onServer = onServer(pay, 1);
        assertEquals(0, onServer.getOrderStatus());
        assertEquals(2, onServer.getBuyQuantity());
        assertEquals("周末送货", onServer.getRemark());
        assertEquals("张三", onServer.getAddressData().getName());
    }

    @Test
    public void theDepositNeedsAnAddressPickedAndThePresaleAgreement() {
        MakeOrderActivity order = buy("P8", R.id.rl_deposit, 1);
        RecyclerView rows = (RecyclerView) order.findViewById(R.id.rlv_order);
        // Waiting for the express fee means the order screen has finished loading, so the first
        // submit fails on the missing address and not on an empty screen.
        Ui.waitFor(() -> "￥10.00".equals(((TextView) Ui.row(rows, 2).findViewById(R.id.tv_express)).getText().toString()));
        Ui.click(order, R.id.tv_submit);
        assertEquals("请先填写收货地址", Ui.toast());

        TestServer.newAddress(token, "李四", 0);
        Ui.row(rows, 0).performClick();
        Intent pick = shadowOf(order).peekNextStartedActivityForResult().intent;
        AddressActivity addresses = Ui.follow(order, AddressActivity.class);
        RecyclerView list = (RecyclerView) addresses.findViewById(R.id.rlv_address);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 2);
        Ui.row(list, 1).performClick();
        // Tapping a row ends the address screen, which shows that tapping is what picks the
        // address and returns it.
        assertTrue(addresses.isFinishing());
        shadowOf(order).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        addressShown(rows, "李四");

        Ui.click(order, R.id.tv_submit);
        assertEquals("请先同意预售协议", Ui.toast());
        Ui.row(rows, 2).findViewById(R.id.tb_agree).performClick();
        // a change of the quantity binds the rows again, and the ticked agreement stands
        Ui.row(rows, 1).findViewById(R.id.tv_plus).performClick();
        Ui.row(rows, 1).findViewById(R.id.tv_minus).performClick();
        Ui.row(rows, 2);
        Ui.click(order, R.id.tv_submit);
        PayActivity pay = next(order, PayActivity.class);
        assertEquals("￥100.00", Ui.text(pay, R.id.tv_sum_price));
        // The cashier total and the earnest the server stores must agree for a deposit order.
        assertEquals(100.0, onServer(pay, 2).getEarnest(), 0.001);
    }

    @Test
    public void checkoutFromTheCartOrdersTheTickedGoodsAndTakesThemFromTheCart() {
        TestServer.newAddress(token, "张三", 1);
        ApiClient.create(ShopApi.class).addToShopCart(token, "P5", "6").toBlocking().single();
        ShopCartActivity cart = Ui.open(ShopCartActivity.class, null);
        RecyclerView items = (RecyclerView) cart.findViewById(R.id.xlv_cart);
        // Row 1 is ticked, so the list needs at least two entries first.
        Ui.waitFor(() -> items.getAdapter().getItemCount() >= 2);
        Ui.row(items, 1).findViewById(R.id.cb_check).performClick();
        Ui.click(cart, R.id.tv_oprate);
        MakeOrderActivity order = Ui.follow(cart, MakeOrderActivity.class);
        RecyclerView rows = (RecyclerView) order.findViewById(R.id.rlv_order);
        addressShown(rows, "张三");

        Ui.click(order, R.id.tv_submit);
        PayActivity pay = next(order, PayActivity.class);
        assertEquals("￥948.00", Ui.text(pay, R.id.tv_sum_price));
        assertEquals(6, onServer(pay, 1).getBuyQuantity());
        // An empty first page of the cart proves that checking out removed the ordered goods from
        // the cart.
        assertTrue(ApiClient.create(ShopApi.class).getShopCartList(token, 1).toBlocking().single().getData().getList().isEmpty());
    }
}
