/*
 * Unit tests for AlipayOrderUtil's query building: parameters come out sorted by name and
 * form-encoded, and the pay parameters carry the order as JSON in biz_content along with the
 * method and the notify URL.
 */
package com.pritedor.jwj.util;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AlipayOrderUtilTest {

    @Test
    public void queryIsSortedAndEncoded() {
        Map<String, String> params = new HashMap<>();
        params.put("b", "x y");
        params.put("a", "1&2=3");
        // Example: a sorts before b; & becomes %26, = becomes %3D and the space becomes +.
        assertEquals("a=1%262%3D3&b=x+y", AlipayOrderUtil.buildQueryString(params));
    }

    @Test
    public void payParamsCarryTheOrderAndNoKeyGivesAnEmptySignature() {
        Map<String, String> params = AlipayOrderUtil.buildPayParams("示例商城", "红酒", "O1", "9.90");
        assertEquals("alipay.trade.app.pay", params.get("method"));
        assertEquals("{\"out_trade_no\":\"O1\",\"total_amount\":\"9.90\",\"subject\":\"红酒\",\"body\":\"示例商城\","
                + "\"product_code\":\"QUICK_MSECURITY_PAY\"}", params.get("biz_content"));
        assertTrue(params.get("notify_url").endsWith("/api/alipay/notify"));
        assertTrue(AlipayOrderUtil.buildQueryString(params).startsWith("app_id=&biz_content=%7B%22out_trade_no%22"));
        assertEquals("sign=", AlipayOrderUtil.buildSignedQuery(params, true));
    }
}
