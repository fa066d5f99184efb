/*
 * Holds one entry as a Serializable bean: an amount count, an id and product texts, prices, and
 * day and month change values with their own status strings, each behind a plain getter and setter
 * with no logic.
 */
package com.pritedor.jwj.data.entity;

import java.io.Serializable;

/**
 * Serializable lets an instance pass through Java object serialization, and every field is a
 * String, a primitive or a Double, all of which serialize.
 */
public class MineWineListBean implements Serializable {

    private int amount;
    private String wineBarnId;
    private double buyPrice;
    private String productName;
    private String thumbImg;
    private String capacity;
    private long createTime;
    /**
     * dayIncrease and monthIncrease sit next to separate status strings; nothing here derives a
     * status from the sign of the number, so the two can disagree.
     */
    private double dayIncrease;
    private int standard;
    private double monthIncrease;
    private double newprice;
    private String dayIncreaseStatus;
    private String monthIncreaseStatus;
    /**
     * The only boxed number in the class, so it is null when unset, and assigning
     * getRecyclePrice() to a plain double then throws NullPointerException; check for null first.
     * The other prices default to 0 instead.
     */
    private Double recyclePrice;

    public int getAmount() {
        return amount;
    }

    public double getBuyPrice() {
        return buyPrice;
    }

    public String getCapacity() {
        return capacity;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getDayIncrease() {
        return dayIncrease;
    }

    public String getDayIncreaseStatus() {
        return dayIncreaseStatus;
    }

    public double getMonthIncrease() {
        return monthIncrease;
    }

    public String getMonthIncreaseStatus() {
        return monthIncreaseStatus;
    }

    public double getNewprice() {
        return newprice;
    }

    public String getProductName() {
        return productName;
    }

    public Double getRecyclePrice() {
        return recyclePrice;
    }

    public int getStandard() {
        return standard;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public String getWineBarnId() {
        return wineBarnId;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBuyPrice(double buyPrice) {
        this.buyPrice = buyPrice;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDayIncrease(double dayIncrease) {
        this.dayIncrease = dayIncrease;
    }

    public void setDayIncreaseStatus(String dayIncreaseStatus) {
        this.dayIncreaseStatus = dayIncreaseStatus;
    }

    public void setMonthIncrease(double monthIncrease) {
        this.monthIncrease = monthIncrease;
    }

    public void setMonthIncreaseStatus(String monthIncreaseStatus) {
        this.monthIncreaseStatus = monthIncreaseStatus;
    }

    public void setNewprice(double newprice) {
        this.newprice = newprice;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRecyclePrice(Double recyclePrice) {
        this.recyclePrice = recyclePrice;
    }

    public void setStandard(int standard) {
        this.standard = standard;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }

    public void setWineBarnId(String wineBarnId) {
        this.wineBarnId = wineBarnId;
    }
}
