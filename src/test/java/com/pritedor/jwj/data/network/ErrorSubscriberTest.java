/*
 * Checks how ErrorSubscriber turns failures into user messages. Errors are passed straight to
 * onError, and whatever reaches onApiError is captured. HTTP errors are built from Retrofit error
 * responses with empty bodies; parse and connection errors come from their Gson and java.net
 * types.
 */
package com.pritedor.jwj.data.network;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ErrorSubscriberTest {

    private static String messageFor(Throwable error) {
        // A one-element array lets the anonymous subclass write the message back. It stays null if
        // onApiError is never called.
        final String[] message = new String[1];
        new ErrorSubscriber<Object>() {
            @Override
            protected void onApiError(ApiError e) {
                message[0] = e.getErrorMsg();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Object o) {
            }
        }.onError(error);
        return message[0];
    }

    private static HttpException http(int code) {
        return new HttpException(Response.error(code, ResponseBody.create(null, "")));
    }

    @Test
    public void httpStatusesMapToMessagesAndUnlistedOnesAreDropped() {
        assertEquals("访问地址不存在", messageFor(http(404)));
        assertEquals("禁止访问", messageFor(http(403)));
        assertEquals("网络连接错误", messageFor(http(503)));
        // An unmapped status such as 418 leaves the result null, so either onApiError is not
        // called or it gets no message.
        assertNull(messageFor(http(418)));
    }

    @Test
    public void parseAndNetworkErrorsGetTheirOwnMessages() {
        // The expected text starts with a space and must match exactly.
        assertEquals(" 数据解析出错", messageFor(new JsonSyntaxException(new MalformedJsonException("bad"))));
        assertEquals("网络连接错误", messageFor(new ConnectException("refused")));
    }
}
