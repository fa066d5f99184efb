/*
 * Drives the cashier on Robolectric against a fresh stub shop server. cashier() buys one bottle of
 * P4 through the goods page and submit, and each test pays that order one way, then checks the
 * result screen and the server's order status. The Alipay and WeChat stubs answer unpaid until a
 * test switches them, and tearDown switches both back. A bank transfer runs through the payer
 * form, the payee screen and the result screen, after which the server confirms it. Reopening
 * PayActivity with the first cashier's intent gives a new cashier for the same order.
 */
package com.pritedor.jwj.ui.order;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.pritedor.jwj.R;
import com.pritedor.jwj.TestServer;
import com.pritedor.jwj.Ui;
import com.pritedor.jwj.data.api.MineApi;
import com.pritedor.jwj.data.entity.MakeOrderEntity;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.ui.mall.BankPayResultActivity;
import com.pritedor.jwj.ui.mall.MakeOrderActivity;
import com.pritedor.jwj.ui.mall.PayActivity;
import com.pritedor.jwj.ui.mall.PayResultActivity;
import com.pritedor.jwj.ui.mall.PayeeActivity;
import com.pritedor.jwj.ui.mall.PayorActivity;
import com.pritedor.jwj.ui.mine.BankCardActivity;
import com.pritedor.jwj.ui.mine.OrderDetailsActivity;
import com.pritedor.jwj.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import shopstub.ShopServer;

import static com.pritedor.jwj.ui.order.MakeOrderTest.next;
import static com.pritedor.jwj.Ui.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Job 16's payment (Alipay, WeChat) and job 17, the offline bank transfer. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * Fresh for each test; read for order status and payer bank, and used to move the clock and
     * confirm transfers.
     */
    private ShopServer server;
    private String token;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        Ui.logIn(TestServer.DEALER_MOBILE, TestServer.DEALER_PASSWORD);
        token = TokenManager.getToken().getToken();
        // The address must exist before cashier(), which waits for it on the order screen.
        TestServer.newAddress(token, "张三", 1);
    }

    @After
    public void tearDown() {
        // Both stubs go back to unpaid, so a paid answer never carries over to the next test.
        PayTask.answerPaidForTests(false);
        WXAPIFactory.answerPaidForTests(null);
    }

    /** Buys one bottle of P4 on its goods page and gives the cashier that opens for it. */
    private static PayActivity cashier() {
        // The order is made through the UI, not the API, and submit is tapped only once the
        // address row shows 张三.
        MakeOrderActivity order = MakeOrderTest.buy("P4", R.id.tv_buy_right_now, 1);
        RecyclerView rows = (RecyclerView) order.findViewById(R.id.rlv_order);
        MakeOrderTest.addressShown(rows, "张三");
        Ui.click(order, R.id.tv_submit);
        return next(order, PayActivity.class);
    }

    private static MakeOrderEntity order(PayActivity pay) {
        // The cashier receives its order as a serializable extra named order; that order's id,
        // number and overdue time drive the checks.
        return (MakeOrderEntity) pay.getIntent().getSerializableExtra("order");
    }

    /** The WeChat app's answer reaches the app's callback screen, which hands it to the cashier. */
    private static PayResultActivity weChatResult(PayActivity pay) {
        // The callback screen must start first; running the main looper 2 s ahead lets it hand the
        // answer back before the result screen is taken.
        next(pay, WXPayEntryActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        return next(pay, PayResultActivity.class);
    }

    @Test
    public void alipayUnpaidLeavesTheOrderUnpaidAndPaidMovesItOnToItsDetails() {
        PayActivity pay = cashier();
        String orderId = order(pay).getOrderId();
        assertEquals("￥278.00", Ui.text(pay, R.id.tv_sum_price));
        // The Alipay stub starts unpaid: the result says 付款失败 and the status stays 0.
        Ui.click(pay, R.id.rb_alipay);
        PayResultActivity failed = next(pay, PayResultActivity.class);
        assertEquals("付款失败", Ui.text(failed, R.id.tv_pay_result));
        assertEquals(0, server.orderStatus(orderId));

        PayTask.answerPaidForTests(true);
        // A second cashier on the first intent pays the same order with the stub now answering
        // paid; the status becomes 2 and the details show 待发货.
        PayActivity again = Ui.open(PayActivity.class, pay.getIntent());
        Ui.click(again, R.id.rb_alipay);
        PayResultActivity paid = next(again, PayResultActivity.class);
        assertEquals("付款成功", Ui.text(paid, R.id.tv_pay_result));
        assertEquals(2, server.orderStatus(orderId));
        Ui.click(paid, R.id.tv_order_details);
        OrderDetailsActivity details = Ui.follow(paid, OrderDetailsActivity.class);
        Ui.waitFor(() -> "待发货".equals(Ui.text(details, R.id.tv_order_status)));
    }

    @Test
    public void weChatAnswersThroughItsCallbackScreenUnpaidThenPaid() {
        PayActivity pay = cashier();
        String orderId = order(pay).getOrderId();
        Ui.click(pay, R.id.rb_wechat);
        assertEquals("付款失败", Ui.text(weChatResult(pay), R.id.tv_pay_result));
        assertEquals(0, server.orderStatus(orderId));

        // With the server's wxpay/notify URL the stub answers paid and the status becomes 2; with
        // null it answered unpaid and left 0.
        WXAPIFactory.answerPaidForTests(server.baseUrl() + "wxpay/notify");
        PayActivity again = Ui.open(PayActivity.class, pay.getIntent());
        Ui.click(again, R.id.rb_wechat);
        PayResultActivity paid = weChatResult(again);
        assertEquals("付款成功", Ui.text(paid, R.id.tv_pay_result));
        assertEquals(2, server.orderStatus(orderId));
        Ui.click(paid, R.id.tv_order_details);
        OrderDetailsActivity details = Ui.follow(paid, OrderDetailsActivity.class);
        Ui.waitFor(() -> "待发货".equals(Ui.text(details, R.id.tv_order_status)));
    }

    @Test
    public void theCashierClosesAtTheDeadlineAndALateOrderCannotBePaid() {
        PayActivity pay = cashier();
        // Advancing by the overdue time minus now minus 2500 ms puts the deadline 2.5 s ahead on
        // the server's clock.
        server.advanceTime(Long.parseLong(order(pay).getOverdueTime()) - System.currentTimeMillis() - 2500);
        PayActivity last = Ui.open(PayActivity.class, pay.getIntent());
        // In the countdown's last minute it reads 0:, and the cashier then finishes itself at the
        // deadline.
        Ui.waitFor(() -> Ui.text(last, R.id.tv_surplus_time).startsWith("剩余支付时间0:"));
        Ui.waitFor(last::isFinishing);

        // A minute past the deadline, a new cashier shows the payment expired and disables all
        // three ways to pay, and the server holds status 1.
        server.advanceTime(60_000);
        PayActivity late = Ui.open(PayActivity.class, pay.getIntent());
        Ui.waitFor(() -> "支付时间已过期".equals(Ui.text(late, R.id.tv_surplus_time)));
        assertFalse(late.findViewById(R.id.rb_alipay).isEnabled());
        assertFalse(late.findViewById(R.id.rb_wechat).isEnabled());
        assertFalse(late.findViewById(R.id.rb_bank_card).isEnabled());
        assertEquals(1, server.orderStatus(order(pay).getOrderId()));
    }

    @Test
    public void bankTransferGoesFromThePayerToThePlatformAccountAndGivesTheReference() {
        PayActivity pay = cashier();
        MakeOrderEntity order = order(pay);
        Ui.click(pay, R.id.rb_bank_card);
        Ui.click(pay, R.id.tv_confirm);
        PayorActivity payor = Ui.follow(pay, PayorActivity.class);
        // The payer form shows the order's amount without the currency sign.
        assertEquals("278.00", Ui.text(payor, R.id.tv_amount));
        // the lookup's answer comes after the number was cut short
        Ui.type(payor, R.id.et_card_no, "6212340000001234");
        Ui.type(payor, R.id.et_card_no, "12");
        Ui.waitFor(() -> Ui.text(payor, R.id.tv_bank_name).startsWith("东方示例银行("));
        Ui.type(payor, R.id.et_card_no, "6212340000001234");
        // The bank name ends with the card's last four digits, (1234) for a number ending 1234, so
        // this text shows the lookup of the full number is what stays shown.
        Ui.waitFor(() -> "东方示例银行(1234)".equals(Ui.text(payor, R.id.tv_bank_name)));
        Ui.type(payor, R.id.et_name, "张三");
        Ui.type(payor, R.id.et_remark, "货款");
        Ui.click(payor, R.id.tv_confirm);

        PayeeActivity payee = next(payor, PayeeActivity.class);
        // The payee screen loads the platform's account and carries over the remark typed on the
        // payer form.
        Ui.waitFor(() -> "示例酒业有限公司".equals(Ui.text(payee, R.id.tv_corp)));
        assertEquals("6212340000000000888", Ui.text(payee, R.id.tv_card_no));
        assertEquals("货款", Ui.text(payee, R.id.tv_remark));
        Ui.click(payee, R.id.tv_confirm);
        BankPayResultActivity result = next(payee, BankPayResultActivity.class);
        // The reference shown is the order number, and the transfer id in the payee's intent finds
        // the payer's bank on the server.
        assertEquals("参考单号:" + order.getOrderNumber(), Ui.text(result, R.id.tv_no));
        assertEquals("东方示例银行", server.payerBank(payee.getIntent().getStringExtra("id")));

        // The order stays at 0 until the server confirms the transfer, then moves to 2.
        assertEquals(0, server.orderStatus(order.getOrderId()));
        server.confirmTransfer(payee.getIntent().getStringExtra("id"));
        assertEquals(2, server.orderStatus(order.getOrderId()));
    }

    @Test
    public void thePayerFormChecksItsFieldsAndTakesAPickedCard() {
        // A card is saved first, so the card picker holds two rows with the saved one second.
        ApiClient.create(MineApi.class).saveBank(token, null, "李四", "6223450000005678", "0", "南山示例银行",
                "南山示例银行越秀支行", "SHB", null).toBlocking().single();
        PayActivity pay = cashier();
        Ui.click(pay, R.id.rb_bank_card);
        Ui.click(pay, R.id.tv_confirm);
        PayorActivity payor = Ui.follow(pay, PayorActivity.class);

        // Checks run in order: empty number, wrong number (15 digits here), no bank name found,
        // then empty payer name; each click stops at the first failing field.
        Ui.click(payor, R.id.tv_confirm);
        assertEquals("银行卡号输入不能为空", Ui.toast());
        Ui.type(payor, R.id.et_card_no, "621234000000123");
        Ui.click(payor, R.id.tv_confirm);
        assertEquals("请输入正确的银行卡号", Ui.toast());
        Ui.type(payor, R.id.et_card_no, "9999990000001234");
        Ui.click(payor, R.id.tv_confirm);
        assertEquals("银行名称不能为空", Ui.toast());
        Ui.type(payor, R.id.et_card_no, "6212340000001234");
        // The bank lookup answers after typing, so the name is waited for before the next click.
        Ui.waitFor(() -> !Ui.text(payor, R.id.tv_bank_name).isEmpty());
        Ui.click(payor, R.id.tv_confirm);
        assertEquals("付款人姓名不能为空", Ui.toast());

        Ui.click(payor, R.id.tv_bank_name);
        // The request intent is kept before following the picker, because receiveResult needs it
        // to deliver the picked card.
        Intent pick = shadowOf(payor).peekNextStartedActivityForResult().intent;
        BankCardActivity cards = Ui.follow(payor, BankCardActivity.class);
        RecyclerView list = (RecyclerView) cards.findViewById(R.id.rlv_bank_card);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 2);
        row(list, 1).performClick();
        // The picked card fills in number and name, and its bank name is looked up again, ending
        // (5678).
        shadowOf(payor).receiveResult(pick, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        assertEquals("6223450000005678", Ui.text(payor, R.id.et_card_no));
        assertEquals("李四", Ui.text(payor, R.id.et_name));
        Ui.waitFor(() -> "南山示例银行(5678)".equals(Ui.text(payor, R.id.tv_bank_name)));
        Ui.click(payor, R.id.tv_confirm);
        PayeeActivity payee = next(payor, PayeeActivity.class);
        // A picked card passes every check, so the payee screen opens.
        Ui.waitFor(() -> !Ui.text(payee, R.id.tv_corp).isEmpty());
    }
}
