/*
 * Holds one record with a quantity, an order amount, a creation time, a product name and a record
 * type, through plain accessors.
 */
package com.pritedor.jwj.data.entity;

public class TransferRecordEntity {
    private int buyQuantity;
    /**
     * Stored as a double, so summing the amounts of several records may show rounding error.
     */
    private double orderAmount;
    private long createTime;
    private String productName;
    /**
     * A free string rather than a fixed set of values, so comparisons must match the exact text.
     */
    private String recordType;

    public int getBuyQuantity() {
        return buyQuantity;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public String getProductName() {
        return productName;
    }

    public String getRecordType() {
        return recordType;
    }

    public void setBuyQuantity(int buyQuantity) {
        this.buyQuantity = buyQuantity;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }
}
