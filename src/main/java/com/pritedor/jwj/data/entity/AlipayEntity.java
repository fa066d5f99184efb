/*
 * Read-only payment order for Alipay. The amount is kept as a string, so it keeps the exact text
 * the server sent.
 */
package com.pritedor.jwj.data.entity;

/**
 * A payment order made for Alipay.
 */
public class AlipayEntity {

    private String orderNumber;
    private String orderPayId;
    private String amount;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderPayId() {
        return orderPayId;
    }

    public String getAmount() {
        return amount;
    }
}
