/*
 * Plain mutable record of one product with a wider field set than WineBarnEntity: odor,
 * salesQuantity and year sit on top of the same price, score and stock fields. The two classes
 * share no supertype here, so turning one into the other means copying field by field. Every field
 * is set and read through its own getter and setter with no checks.
 */
package com.pritedor.jwj.data.entity;

public class WineTypeEntity {

    private int buyType;
    private String capacity;
    private int giveScore;
    /**
     * Stands beside price with no rule linking them; neither is derived from the other here.
     */
    private double newprice;
    /**
     * A bare int with no mapping of its values here.
     */
    private int odor;
    private double price;
    private String productId;
    private String productName;
    private String purity;
    private int saleType;
    /**
     * Kept apart from totalNumber; neither count is updated when the other changes.
     */
    private int salesQuantity;
    /**
     * sellScore and giveScore are separate ints; no sum or difference of them is kept.
     */
    private int sellScore;
    private String thumbImg;
    private int totalNumber;
    private int unit;
    /**
     * Held as a String rather than a number, so no range or format is checked.
     */
    private String year;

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

    public int getOdor() {
        return odor;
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

    public int getSalesQuantity() {
        return salesQuantity;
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

    public String getYear() {
        return year;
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

    public void setOdor(int odor) {
        this.odor = odor;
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

    public void setSalesQuantity(int salesQuantity) {
        this.salesQuantity = salesQuantity;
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

    public void setYear(String year) {
        this.year = year;
    }
}
