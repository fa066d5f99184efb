/*
 * Read-only record of one purchase: the buyer's name and image, the quantity bought, and
 * createTime as a long timestamp.
 */
package com.pritedor.jwj.data.entity;

/**
 * One purchase of a product by some user.
 */
public class BuyRecordEntity {

    private String headerImg;
    private String username;
    private int buyQuantity;
    private long createTime;

    public String getHeaderImg() {
        return headerImg;
    }

    public String getUsername() {
        return username;
    }

    public int getBuyQuantity() {
        return buyQuantity;
    }

    public long getCreateTime() {
        return createTime;
    }
}
