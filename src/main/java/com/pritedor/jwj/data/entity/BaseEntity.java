/*
 * Generic wrapper for every answer. Test code before using data. CollectPresenter also checks that
 * data is not null even when code is 0.
 */
package com.pritedor.jwj.data.entity;

/**
 * The answer envelope of every call: code 0 is success, 403 an expired login, anything else carries msg.
 */
public class BaseEntity<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
