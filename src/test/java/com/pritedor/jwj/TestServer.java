/*
 * Prepares the shop server before each test and gives shortcuts that act as the seeded dealer
 * through the app's own API interfaces. fresh must run before any API call in a test, because it
 * points the api.url property at the server, resets the server's data and clears the saved
 * session. dealerToken and newAddress then make blocking calls against that data, and they depend
 * on the credentials below matching the seeded dealer.
 */
package com.pritedor.jwj;

import com.pritedor.jwj.data.entity.LoginEntity;
import com.pritedor.jwj.data.api.AccountApi;
import com.pritedor.jwj.data.api.MineApi;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.data.session.UserManager;

import shopstub.ShopServer;

/**
 * The shop server's stand-in, shared by the tests of one run (the app's HTTP client keeps the
 * first base URL it is given), put back to its seed for each test.
 */
public final class TestServer {

    /**
     * The seeded dealer's credentials; other tests log in, withdraw and sell with these values.
     */
    public static final String DEALER_MOBILE = "13800000001";
    public static final String DEALER_PASSWORD = "dealer123";
    public static final String DEALER_TRADE_PASSWORD = "123456";

    /** Also logs out: the session's caches are static and outlive a test. */
    public static ShopServer fresh() {
        ShopServer server = ShopServer.shared();
        System.setProperty("api.url", server.baseUrl());
        server.reset();
        TokenManager.clearToken();
        UserManager.clearUser();
        return server;
    }

    /** Logs the dealer in through the app's own API and gives the token. */
    public static String dealerToken() {
        LoginEntity login = ApiClient.create(AccountApi.class)
                .login(DEALER_MOBILE, DEALER_PASSWORD).toBlocking().single().getData();
        return login.getToken();
    }

    /** Saves an address in Guangzhou through the app's API and gives the id of the default one. */
    public static String newAddress(String token, String name, int isDefault) {
        MineApi mine = ApiClient.create(MineApi.class);
        mine.saveAddress(token, null, "440000", "440100", "440106", "天河路1号", "13800000001", name, isDefault, null, null)
                .toBlocking().single();
        // Takes the first entry of the list, which the method's comment treats as the default
        // address.
        return mine.getAddressList(token).toBlocking().single().getData().get(0).getAddressId();
    }
}
