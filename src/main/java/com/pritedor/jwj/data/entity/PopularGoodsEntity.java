/*
 * Holds one product entry with a price, id, name, capacity, sale type, image and purity, read and
 * written through plain accessors.
 */
package com.pritedor.jwj.data.entity;

public class PopularGoodsEntity {
    /**
     * The field is spelled newprice, while its accessors are getNewPrice and setNewPrice, and the
     * setter parameter newPrice writes into this field.
     */
    private double newprice;
    private String productId;
    private String productName;
    private String capacity;
    /**
     * Plain int code that is 0 until set. This class has no constants or range checks for it.
     */
    private int saleType;
    private String thumbImg;
    /**
     * Kept as a string, so a caller that needs a numeric value must parse it.
     */
    private String purity;//    酒精浓度

    public String getCapacity() {
        return capacity;
    }

    public double getNewPrice() {
        return newprice;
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

    public String getThumbImg() {
        return thumbImg;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public void setNewPrice(double newPrice) {
        this.newprice = newPrice;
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

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }
}
