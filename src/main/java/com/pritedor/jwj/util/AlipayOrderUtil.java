/*
 * buildPayParams assembles the request parameters, with the business fields as JSON in
 * biz_content. buildQueryString and buildSignedQuery then turn that map into the encoded pairs and
 * their signature. Both go through join, which sorts by key, so the signed string and the sent
 * string list the pairs in the same order. The signature covers the raw values, while the sent
 * query carries the URL-encoded ones.
 */
package com.pritedor.jwj.util;

import com.google.gson.GsonBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the order string that Alipay's app pay (PayTask.payV2) takes: the request parameters,
 * their query string and its signature. The app id and the RSA private key (PKCS#8, Base64) are
 * the settings alipay.app.id and alipay.private.key, empty by default; with no key the signature
 * is empty and the payment service refuses the order.
 */
public class AlipayOrderUtil {

    public static Map<String, String> buildPayParams(String appName, String orderName, String orderId, String price) {
        // A LinkedHashMap keeps these fields in insertion order inside the JSON.
        Map<String, String> bizContent = new LinkedHashMap<>();
        bizContent.put("out_trade_no", orderId);
        bizContent.put("total_amount", price);
        bizContent.put("subject", orderName);
        bizContent.put("body", appName);
        bizContent.put("product_code", "QUICK_MSECURITY_PAY");

        // A TreeMap keeps the parameters sorted by key as they are added.
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", System.getProperty("alipay.app.id", ""));
        params.put("method", "alipay.trade.app.pay");
        params.put("charset", "utf-8");
        params.put("sign_type", "RSA2");
        // Formatted in the device's default time zone.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("version", "1.0");
        // The server's base URL is the setting ApiClient reads.
        params.put("notify_url", System.getProperty("api.url", "https://www.shop.example:8081/api/") + "alipay/notify");
        // disableHtmlEscaping keeps characters such as = & < > and ' literal. Gson would otherwise
        // write them as unicode escapes, changing the text that is signed.
        params.put("biz_content", new GsonBuilder().disableHtmlEscaping().create().toJson(bizContent));
        return params;
    }

    /**
     * key=value pairs sorted by key, each value URL-encoded, joined by '&'.
     */
    public static String buildQueryString(Map<String, String> params) {
        return join(params, true);
    }

    /**
     * "sign=" and the URL-encoded signature of the sorted pairs with their values as they are;
     * rsa2 signs with SHA256WithRSA, otherwise SHA1WithRSA.
     */
    public static String buildSignedQuery(Map<String, String> params, boolean rsa2) {
        // The pairs are signed unencoded. {b="x y", a="1"} is signed as "a=1&b=x y", while
        // buildQueryString gives "a=1&b=x+y".
        String sign = RsaSigner.sign(join(params, false), System.getProperty("alipay.private.key", ""), rsa2);
        // RsaSigner gives null when there is no usable key.
        return "sign=" + encode(sign != null ? sign : "");
    }

    private static String join(Map<String, String> params, boolean encoded) {
        StringBuilder query = new StringBuilder();
        // Copying into a TreeMap sorts any map passed in, even a LinkedHashMap, by key in natural
        // String order.
        for (Map.Entry<String, String> param : new TreeMap<>(params).entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(param.getKey()).append('=').append(encoded ? encode(param.getValue()) : param.getValue());
        }
        return query.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
