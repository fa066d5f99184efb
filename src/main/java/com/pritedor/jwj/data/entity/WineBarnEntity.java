/*
 * Plain mutable record of one product entry, used as the element type of the page list in
 * WineBarnPageEntity. Every field has a matching getter and setter that store and return the value
 * unchanged, so callers fill it field by field and read it back with no validation or conversion.
 */
package com.pritedor.jwj.data.entity;

public class WineBarnEntity {

    /**
     * buyType, saleType and unit are bare ints; no allowed values are checked or mapped here.
     */
    private int buyType;
    /**
     * Capacity and purity are kept as text, so any unit or format stays inside the string.
     */
    private String capacity;
    private int giveScore;
    /**
     * Held next to price with no link between the two; neither is computed from or compared with
     * the other here.
     */
    private double newprice;
    private double price;
    private String productId;
    private String productName;
    private String purity;
    private int saleType;
    private int sellScore;
    private String thumbImg;
    private int totalNumber;
    private int unit;

    public int getBuyType() {
        return buyType;
    }

    public String getCapacity() {
        return capacity;
    }

    public int getGiveScore() {
        return giveScore;
    }

    public double getNewprice() {
        return newprice;
    }

    public double getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPurity() {
        return purity;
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

    public int getTotalNumber() {
        return totalNumber;
    }

    public int getUnit() {
        return unit;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public void setGiveScore(int giveScore) {
        this.giveScore = giveScore;
    }

    public void setNewprice(double newprice) {
        this.newprice = newprice;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPurity(String purity) {
        this.purity = purity;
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

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }
}
