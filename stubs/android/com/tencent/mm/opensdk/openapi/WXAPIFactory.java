// Stand-in for the WeChat SDK: there is no WeChat app here, so a payment request is answered the
// way the WeChat app answers, by starting the app's <package>.wxapi.WXPayEntryActivity with the
// result, which handleIntent hands on as onResp. Every payment fails (ERR_COMM) unless a test has
// called answerPaidForTests(notifyUrl); then the merchant server is first told at notifyUrl that
// the prepaid order was paid (POST prepayid=...) and the payment succeeds (ERR_OK).
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class WXAPIFactory {

    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    private static String paidNotifyUrl;

    /** For tests only: a server URL makes every later payment succeed after notifying it; null undoes it. */
    public static void answerPaidForTests(String notifyUrl) {
        paidNotifyUrl = notifyUrl;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                int errCode = BaseResp.ErrCode.ERR_COMM;
                if (paidNotifyUrl != null && req instanceof PayReq && notifyPaid(paidNotifyUrl, ((PayReq) req).prepayId)) {
                    errCode = BaseResp.ErrCode.ERR_OK;
                }
                Intent answer = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                        .putExtra(EXTRA_ERR_CODE, errCode);
                if (!(context instanceof Activity)) {
                    answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(answer);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
                handler.onResp(resp);
                return true;
            }
        };
    }

    /** POSTs prepayid off the main thread and waits; true if the server answered 2xx. */
    private static boolean notifyPaid(String url, String prepayId) {
        boolean[] paid = {false};
        Thread post = new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(("prepayid=" + URLEncoder.encode(String.valueOf(prepayId), "UTF-8")).getBytes("UTF-8"));
                }
                paid[0] = connection.getResponseCode() / 100 == 2;
                connection.disconnect();
            } catch (IOException e) {
                paid[0] = false;
            }
        });
        post.start();
        try {
            post.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return paid[0];
    }
}
