/*
 * Holds one record with a product name, an image, a year, a recycle price, two quantities, a
 * creation time and a setting id. Values pass through plain accessors with no computation.
 */
package com.pritedor.jwj.data.entity;

public class PlatformAcquireEntity {
    /**
     * alreadyRecycleQuantity and recycleQuantity are independent ints, and nothing keeps the first
     * at or below the second. A remaining count derived from them, such as 10 minus 3 giving 7,
     * can go negative if the data disagree.
     */
    private int alreadyRecycleQuantity;
    private int recycleQuantity;
    private int year;
    private String collectSettingId;
    /**
     * Held as a double, so a derived total such as recyclePrice times recycleQuantity may show
     * rounding error. Round it before display.
     */
    private double recyclePrice;
    private String productName;
    private String thumbImg;
    /**
     * Long timestamp that stays 0 until set. The class does not convert or check its unit.
     */
    private long createTime;

    public int getAlreadyRecycleQuantity() {
        return alreadyRecycleQuantity;
    }

    public String getCollectSettingId() {
        return collectSettingId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getProductName() {
        return productName;
    }

    public double getRecyclePrice() {
        return recyclePrice;
    }

    public int getRecycleQuantity() {
        return recycleQuantity;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public int getYear() {
        return year;
    }

    public void setAlreadyRecycleQuantity(int alreadyRecycleQuantity) {
        this.alreadyRecycleQuantity = alreadyRecycleQuantity;
    }

    public void setCollectSettingId(String collectSettingId) {
        this.collectSettingId = collectSettingId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRecyclePrice(double recyclePrice) {
        this.recyclePrice = recyclePrice;
    }

    public void setRecycleQuantity(int recycleQuantity) {
        this.recycleQuantity = recycleQuantity;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
