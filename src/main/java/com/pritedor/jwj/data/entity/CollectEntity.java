/*
 * Mutable favorites record that links a favorites id, count and date to a product's id, name,
 * thumbnail, new price, sell score, sale type and buy type. Every accessor stores or returns its
 * field unchanged.
 */
package com.pritedor.jwj.data.entity;

public class CollectEntity {
    private int buyType;
    /**
     * favoritesCount is a String while the other counts and scores are ints, so it must be parsed
     * before any arithmetic.
     */
    private String favoritesCount;
    /**
     * A long whose unit this class does not define; it is kept exactly as given.
     */
    private long favoritesDate;
    private String favoritesId;
    /**
     * The price is a plain double; no rounding or currency handling happens here.
     */
    private double newprice;
    private String productId;
    private String productName;
    /**
     * saleType and buyType are bare ints with no constants declared in this class.
     */
    private int saleType;
    private int sellScore;
    private String thumbImg;

    public int getBuyType() {
        return buyType;
    }

    public String getFavoritesCount() {
        return favoritesCount;
    }

    public long getFavoritesDate() {
        return favoritesDate;
    }

    public String getFavoritesId() {
        return favoritesId;
    }

    public double getNewprice() {
        return newprice;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getSaleType() {
        return saleType;
    }

    public int getSellScore() {
        return sellScore;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public void setFavoritesCount(String favoritesCount) {
        this.favoritesCount = favoritesCount;
    }

    public void setFavoritesDate(long favoritesDate) {
        this.favoritesDate = favoritesDate;
    }

    public void setFavoritesId(String favoritesId) {
        this.favoritesId = favoritesId;
    }

    public void setNewprice(double newprice) {
        this.newprice = newprice;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public void setSellScore(int sellScore) {
        this.sellScore = sellScore;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }
}
