/*
 * Holds the login token, with one getter and one setter around a single string.
 */
package com.pritedor.jwj.data.entity;

/**
 * The login token, empty when logged out.
 */
public class TokenEntity {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
