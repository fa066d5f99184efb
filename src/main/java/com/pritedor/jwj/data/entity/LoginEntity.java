/*
 * Read-only login answer: the token for later calls and the logged-in user.
 */
package com.pritedor.jwj.data.entity;

/**
 * What a login answers: the token and the user.
 */
public class LoginEntity {

    private String token;
    private UserEntity user;

    public String getToken() {
        return token;
    }

    public UserEntity getUser() {
        return user;
    }
}
