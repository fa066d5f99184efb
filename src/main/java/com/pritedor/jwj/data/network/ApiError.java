/*
 * Pairs an int code with a message; getMessage and getErrorMsg both return that same message.
 */
package com.pritedor.jwj.data.network;

public class ApiError {
    /** error code */
    private int code;
    private String message;
    public ApiError(int code, String message){
        this.code = code;
        this.message = message;
    }
    public String getMessage() {
        return message;
    }

    public String getErrorMsg() {
        return message;
    }
}
