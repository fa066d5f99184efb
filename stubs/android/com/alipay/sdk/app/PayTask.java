// Stand-in for the Alipay SDK's PayTask: the payment service is not here, so every payment fails
// ("4000") unless a test has called answerPaidForTests(true); then it succeeds ("9000") and, as the
// service would, first tells the merchant server at the order's notify_url that the trade succeeded.
package com.alipay.sdk.app;

import android.app.Activity;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static boolean answerPaid;

    /**
     * The activity is ignored here; the Alipay SDK uses it to show its payment pages.
     */
    public PayTask(Activity activity) {
    }

    /** For tests only: true makes every later payment succeed. */
    public static void answerPaidForTests(boolean paid) {
        answerPaid = paid;
    }

    /** orderInfo: the signed order as name=value pairs joined by '&', values URL-encoded. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // showLoading is ignored and the order's sign is never checked here, whereas Alipay
        // refuses a payment whose sign does not verify.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "订单支付失败");
        result.put("result", "");
        if (answerPaid) {
            try {
                Map<String, String> order = parse(orderInfo);
                String tradeNo = new JsonParser().parse(order.get("biz_content")).getAsJsonObject()
                        .get("out_trade_no").getAsString();
                notify(order.get("notify_url"), "out_trade_no=" + URLEncoder.encode(tradeNo, "UTF-8")
                        + "&trade_status=TRADE_SUCCESS");
                result.put("resultStatus", "9000");
                result.put("memo", "");
            } catch (IOException | RuntimeException e) {
                result.put("memo", String.valueOf(e));
            }
        }
        return result;
    }

    private static Map<String, String> parse(String orderInfo) throws UnsupportedEncodingException {
        Map<String, String> order = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                order.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return order;
    }

    /** POSTs the form to url; fails unless the server answers 2xx. */
    private static void notify(String url, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        int code = connection.getResponseCode();
        connection.disconnect();
        if (code / 100 != 2) {
            throw new IOException("notify answered " + code);
        }
    }
}
