/*
 * Read-only record of one collected product as the collects request returns it. CollectView copies
 * most of its fields into a CollectEntity row.
 */
package com.pritedor.jwj.data.entity;

/**
 * A collected product.
 */
public class MineCollectEntity {

    private String productId;
    private String productName;
    private String thumbImg;
    private double newprice;
    private int buyType;
    private int saleType;
    private int sellScore;
    /**
     * An int here. CollectView turns it into text when copying it to a CollectEntity.
     */
    private int favoritesCount;
    /**
     * Carried in the answer, but CollectView does not copy it into CollectEntity.
     */
    private int shelvesStatus;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public double getNewprice() {
        return newprice;
    }

    public int getBuyType() {
        return buyType;
    }

    public int getSaleType() {
        return saleType;
    }

    public int getSellScore() {
        return sellScore;
    }

    public int getFavoritesCount() {
        return favoritesCount;
    }

    public int getShelvesStatus() {
        return shelvesStatus;
    }
}
