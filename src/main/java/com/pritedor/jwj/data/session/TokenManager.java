/*
 * Keeps the token in a static cache backed by preferences under the key token. getToken loads it
 * on first use, saveToken writes both the preference and the cache, and clearToken removes both.
 */
package com.pritedor.jwj.data.session;

import com.pritedor.jwj.data.entity.TokenEntity;

/******************************
 * 功能：token 管理类
 ******************************/

public class TokenManager {

    private static TokenEntity token;

    /**
     *  提供获取token 的方法
     */
    public static TokenEntity getToken(){
        // A null cache means the token is not yet loaded or was just cleared, so a fresh entity is
        // rebuilt from the stored value.
        if(token == null){
            token = new TokenEntity();
            token.setToken((String)SpUtils.get("token",""));
        }
        return token;
    }

    public static TokenEntity getInstance(){
        return getToken();
    }

    /**
     * 设置并保存token
     */
    public static void saveToken(TokenEntity tokenEntity){
        // A null tokenEntity throws here, before the cache is touched.
        SpUtils.put("token",tokenEntity.getToken());
        token = tokenEntity;
    }

    /**
     * 清除token
     */
   public static void clearToken(){
       SpUtils.remove("token");
       token = null;
   }

}
