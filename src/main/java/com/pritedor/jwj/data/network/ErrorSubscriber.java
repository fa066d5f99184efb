/*
 * RxJava subscriber base that turns a stream error into an ApiError and passes it to the
 * subclass's onApiError. It maps HTTP status codes, parse failures, and I/O or other failures to
 * fixed codes and messages. For HTTP codes that are not listed, it returns without calling
 * onApiError.
 */
package com.pritedor.jwj.data.network;

import android.net.ParseException;

import com.base.lib.util.LogUtil;
import com.google.gson.JsonParseException;

import java.io.IOException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class ErrorSubscriber<T> extends Subscriber<T> {

    protected abstract void onApiError(ApiError e);

    @Override
    public void onError(Throwable e) {
        // These log lines read the throwable as received, before the loop below replaces e.
        LogUtil.log("ReSubscriber","into onError()" + e.getMessage());
        LogUtil.log("ReSubscriber","e instanceof HttpException :" + (e instanceof HttpException));
        LogUtil.log("ReSubscriber","e instanceof IOException :" + (e instanceof IOException));
        ApiError error = null;
        // For a chain A → B → C where C has no cause, the loop ends with e = C and cause = B. A
        // throwable with no cause stays as cause itself, so only the layer just above the root is
        // tested below.
        Throwable cause = e;
        //取最内层仍带有 cause 的异常（根源异常的上一层）
        while (e.getCause() != null) {
            cause = e;
            e = e.getCause();
        }
        if (cause instanceof HttpException) {
            HttpException httpException = (HttpException) cause;
            switch (httpException.code()) {
                case 401:
                    error = new ApiError(401,"未授权");
                    break;
                case 403:
                    error = new ApiError(403,"禁止访问");
                    break;
                case 404:
                    error = new ApiError(404,"访问地址不存在");
                    break;
                case 408:
                    error = new ApiError(408,"请求超时");
                    break;
                case 500:
                    error = new ApiError(500,"服务器相应出错");
                    break;
                case 502:
                case 503:
                case 504:
                    // 502, 503 and 504 share code 1, while each other listed status keeps its own
                    // number as the code.
                    error = new ApiError(1,"网络连接错误");
                    break;
                case 405:
                    error = new ApiError(405,"请求方法错误");
                    break;
                // Any other status, such as 400, returns here without calling onApiError, so the
                // subscriber gets no error callback at all.
                default:
                    //其他状态码不回调
                    return;
            }
        } else if (cause instanceof JsonParseException
                || cause instanceof JSONException
                || cause instanceof ParseException) {

            // Parse failures from Gson, org.json or android.net all map to code 0, the same code
            // used for network failures; only the message tells them apart.
            error = new ApiError(0," 数据解析出错");

        } else if (cause instanceof IOException) {

            error = new ApiError(0,"网络连接错误");

        }else{
            error = new ApiError(0,"网络连接错误");
        }
        onApiError(error);
    }
}
