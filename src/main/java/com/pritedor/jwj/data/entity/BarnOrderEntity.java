/*
 * Mutable order record that combines purchase data (quantity, amount, score, status, type, sale
 * type and stage) with product data (id, name, capacity, thumbnail) and two timestamps. Accessors
 * store and return values unchanged and contain no validation or status logic.
 */
package com.pritedor.jwj.data.entity;

/**
 * It implements nothing, unlike BankCardEntity, so it cannot be written with Java serialization as
 * it stands.
 */
public class BarnOrderEntity {
    private int buyQuantity;
    /**
     * capacity is text, not a number, so no arithmetic or unit handling can be done on it here.
     */
    private String capacity;
    /**
     * createTime and overdueTime are longs whose unit this class does not fix. Comparing the two
     * is only meaningful if both come in the same unit.
     */
    private long createTime;
    private double orderAmount;
    private String orderId;
    private String orderNumber;
    private int orderScore;
    /**
     * orderStatus, saleType and orderScore are plain ints with no constants defined here, so
     * callers must know what each value means.
     */
    private int orderStatus;
    /**
     * orderType and presaleStage are Strings while the other codes are ints; this class never
     * converts between the two kinds.
     */
    private String orderType;
    private long overdueTime;
    private String presaleStage;
    private String productId;
    private String productName;
    private int saleType;
    private String thumbImg;

    public int getBuyQuantity() {
        return buyQuantity;
    }

    public String getCapacity() {
        return capacity;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getOrderScore() {
        return orderScore;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public long getOverdueTime() {
        return overdueTime;
    }

    public String getPresaleStage() {
        return presaleStage;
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

    public String getThumbImg() {
        return thumbImg;
    }

    public void setBuyQuantity(int buyQuantity) {
        this.buyQuantity = buyQuantity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderScore(int orderScore) {
        this.orderScore = orderScore;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOverdueTime(long overdueTime) {
        this.overdueTime = overdueTime;
    }

    public void setPresaleStage(String presaleStage) {
        this.presaleStage = presaleStage;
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

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }
}
