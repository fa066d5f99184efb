/*
 * Read-only WeChat Pay order. Every field, the timestamp included, is a string, so values are
 * handed to the pay request as sent.
 */
package com.pritedor.jwj.data.entity;

/**
 * A payment order made for WeChat Pay, field by field as the pay request takes it.
 */
public class WxPayEntity {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * Holds the pay request's package value. package is a reserved word in Java, so it cannot be a
     * field name.
     */
    private String packageM;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageM() {
        return packageM;
    }

    public String getSign() {
        return sign;
    }
}
