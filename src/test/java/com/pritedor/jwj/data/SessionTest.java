/*
 * Round-trips the saved session through TokenManager and UserManager. After a save and a clear,
 * the token and every user field must read back as empty strings, not nulls. The second save in
 * the token test shows that a later save can still be read back after a clear.
 */
package com.pritedor.jwj.data;

import com.pritedor.jwj.data.entity.TokenEntity;
import com.pritedor.jwj.data.entity.UserEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.data.session.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Test
    public void tokenIsSavedReadBackFromStorageAndCleared() {
        TokenEntity token = new TokenEntity();
        token.setToken("t-1");
        TokenManager.saveToken(token);
        TokenManager.clearToken();
        // A cleared token reads back as an empty string, and other tests depend on this through
        // their isEmpty checks.
        assertEquals("", TokenManager.getToken().getToken());

        TokenManager.saveToken(token);
        assertEquals("t-1", TokenManager.getInstance().getToken());
    }

    @Test
    public void userIsSavedAndClearedWithTypeAndDealer() {
        UserEntity user = new UserEntity();
        user.setMobile("13800000000");
        user.setNickname("nick");
        user.setTradePWDStatus("1");
        user.setUserType("7");
        user.setDealerId("D1");
        UserManager.saveUser(user);
        UserManager.clearUser();
        UserEntity read = UserManager.getUser();
        assertEquals("", read.getMobile());
        assertEquals("", read.getNickname());
        assertEquals("", read.getTradePWDStatus());
        assertEquals("", read.getUserType());
        assertEquals("", read.getDealerId());
    }
}
