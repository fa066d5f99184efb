/*
 * Read-only product record for the details page, with sale, stock, price and score figures from
 * the server. buyNum is the one value the client sets: the quantity the user has chosen.
 */
package com.pritedor.jwj.data.entity;

/**
 * A product as its details page shows it; buyNum is the quantity chosen on the client.
 */
public class GoodEntity {

    private String productId;
    private String productName;
    private String thumbImg;
    private String capacity;
    private String originAddress;
    /**
     * Kept as text, not as a long timestamp like the record classes use.
     */
    private String presellEndTime;
    private int saleType;
    private int buyType;
    private int shelvesStatus;
    private int standard;
    private int totalNumber;
    private int sellScore;
    private int isGiveScore;
    private int giveScore;
    private int productPv;
    private int salesQuantity;
    /**
     * Stays 0 until setBuyNum is called.
     */
    private int buyNum;
    /**
     * Both prices are doubles, so a price such as 0.1 is held only approximately, and sums of
     * prices can drift by a tiny fraction.
     */
    private double newPrice;
    private double presellPrice;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public String getPresellEndTime() {
        return presellEndTime;
    }

    public int getSaleType() {
        return saleType;
    }

    public int getBuyType() {
        return buyType;
    }

    public int getShelvesStatus() {
        return shelvesStatus;
    }

    public int getStandard() {
        return standard;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public int getSellScore() {
        return sellScore;
    }

    public int getIsGiveScore() {
        return isGiveScore;
    }

    public int getGiveScore() {
        return giveScore;
    }

    public int getProductPv() {
        return productPv;
    }

    public int getSalesQuantity() {
        return salesQuantity;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public double getNewPrice() {
        return newPrice;
    }

    public double getPresellPrice() {
        return presellPrice;
    }
}
