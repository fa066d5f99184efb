/*
 * Checks the shop server's behaviour with blocking calls through the app's own API interfaces.
 * Every test starts from a freshly reset seed, so stock, balances and accounts are known. Success
 * is code 0 in the BaseEntity envelope and any other code is a refusal. The server's own query
 * methods (verifyCode, stock, orderStatus, balance) are read to compare state before and after
 * each call.
 */
package com.pritedor.jwj.data.api;

import com.pritedor.jwj.TestServer;
import com.pritedor.jwj.data.entity.BaseEntity;
import com.pritedor.jwj.data.entity.LoginEntity;
import com.pritedor.jwj.data.entity.MakeOrderEntity;
import com.pritedor.jwj.data.entity.MineWineListBean;
import com.pritedor.jwj.data.entity.WineTypeEntity;
import com.pritedor.jwj.data.network.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import shopstub.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The server contract that the jobs rest on, through the app's own ApiClient and API interfaces. */
@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = TestServer.fresh();
    }

    /**
     * Blocks until the Observable emits. single() throws if the stream ends with no item or with
     * more than one.
     */
    private static <E extends BaseEntity> E call(rx.Observable<E> request) {
        return request.toBlocking().single();
    }

    @Test
    public void registerThenLoginAndAWrongTokenIsRefused() {
        AccountApi account = ApiClient.create(AccountApi.class);
        call(account.getVerifyCode("13900000009", "1"));
        // The code is fetched from the server by mobile and by the same type, "1", that was used
        // to request it.
        String code = server.verifyCode("13900000009", "1");
        assertEquals(0, call(account.register("13900000009", "secret1", code, "secret1", null)).getCode());
        // A second registration with the same mobile and the same code must be refused.
        assertNotEquals(0, call(account.register("13900000009", "secret1", code, "secret1", null)).getCode());

        assertNotEquals(0, call(account.login("13900000009", "wrong1")).getCode());
        BaseEntity<LoginEntity> login = call(account.login("13900000009", "secret1"));
        assertEquals("13900000009", login.getData().getUser().getMobile());
        assertEquals(0, call(ApiClient.create(MineApi.class).getUserInfo(login.getData().getToken())).getCode());
        // An unknown token gives code 403 in the body, which is more specific than the nonzero
        // refusals above.
        assertEquals(403, call(ApiClient.create(MineApi.class).getUserInfo("no-such-token")).getCode());
    }

    @Test
    public void productListFiltersSortsAndPagesToTheEnd() {
        ShopApi shop = ApiClient.create(ShopApi.class);
        // These filter arguments must return more than one product, all with sale type 1 and in
        // ascending newprice order. The size check keeps the ordering loop from passing with
        // nothing to compare.
        List<WineTypeEntity> selfRun = call(shop.getProductList(1, 1, "3", "0", null)).getData().getList();
        assertTrue(selfRun.size() > 1);
        for (int i = 0; i < selfRun.size(); i++) {
            assertEquals(1, selfRun.get(i).getSaleType());
            if (i > 0) {
                assertTrue(selfRun.get(i - 1).getNewprice() <= selfRun.get(i).getNewprice());
            }
        }
        // A request far past the end of the list returns an empty list, not an error.
        assertTrue(call(shop.getProductList(22, 99, null, null, null)).getData().getList().isEmpty());
    }

    @Test
    public void anOrderTakesStockAndCancellingGivesItBack() {
        String token = TestServer.dealerToken();
        ShopApi shop = ApiClient.create(ShopApi.class);
        // Stock is read before the order, so the check holds whatever the seed gives P4.
        int stock = server.stock("P4");
        assertEquals(0, call(shop.addToShopCart(token, "P4", "2")).getCode());
        assertEquals(1, call(shop.getShopCartList(token, 1)).getData().getList().size());

        String addressId = TestServer.newAddress(token, "张三", 1);
        MakeOrderEntity order = call(shop.createOrder(token, "P4", addressId, "2", null, 2)).getData();
        // Creating the order takes the 2 units off stock at once while the order stays at status
        // 0. Cancelling then restores exactly that number.
        assertEquals(stock - 2, server.stock("P4"));
        assertEquals(0, server.orderStatus(order.getOrderId()));
        assertEquals(0, call(ApiClient.create(MineApi.class).cancelOrder(token, order.getOrderId(), "1")).getCode());
        assertEquals(stock, server.stock("P4"));
    }

    @Test
    public void aWithdrawPastTheBalanceOrWithAWrongTradePasswordFails() {
        String token = TestServer.dealerToken();
        MineApi mine = ApiClient.create(MineApi.class);
        call(mine.saveBank(token, null, "张三", "6212340000111122223", "0", "东方示例银行", "天河支行", "ESB", null));
        String bankId = call(mine.getBankList(token)).getData().get(0).getBankId();
        double balance = server.balance(token);
        // The over-balance amount is balance + 1, so with a seed of 5000.0 the string sent is
        // "5001.0".
        assertNotEquals(0, call(mine.withdraw(token, bankId, String.valueOf(balance + 1), TestServer.DEALER_TRADE_PASSWORD, null)).getCode());
        // A wrong trade password fails even for an amount the balance covers. The final check that
        // only 10 left the balance shows neither refused call moved money.
        assertNotEquals(0, call(mine.withdraw(token, bankId, "10", "000000", null)).getCode());
        assertEquals(0, call(mine.withdraw(token, bankId, "10", TestServer.DEALER_TRADE_PASSWORD, null)).getCode());
        assertEquals(balance - 10, server.balance(token), 0.001);
        assertNotEquals(0, call(mine.getBankInfo(token, "999999000011112222")).getCode());
    }

    @Test
    public void takingAndSellingWineLowersTheHolding() {
        String token = TestServer.dealerToken();
        MineApi mine = ApiClient.create(MineApi.class);
        // Takes the first holding listed for these arguments. Its amount is read first so the
        // expected total follows from it.
        MineWineListBean wine = call(mine.getWineBarnList(token, 1, "4", "1")).getData().getList().get(0);
        int held = wine.getAmount();
        String addressId = TestServer.newAddress(token, "张三", 1);
        assertNotEquals(0, call(mine.sellToPlatform(token, wine.getWineBarnId(), String.valueOf(held + 1), TestServer.DEALER_TRADE_PASSWORD, null)).getCode());
        assertEquals(0, call(mine.mentionWine(token, wine.getWineBarnId(), "1", addressId, TestServer.DEALER_TRADE_PASSWORD)).getCode());
        assertEquals(0, call(mine.sellToPlatform(token, wine.getWineBarnId(), "1", TestServer.DEALER_TRADE_PASSWORD, null)).getCode());
        // One bottle taken out and one sold leaves held - 2; the oversized sale before them must
        // have changed nothing.
        assertEquals(held - 2, call(mine.getWineBarnList(token, 1, "4", "1")).getData().getList().get(0).getAmount());
    }
}
