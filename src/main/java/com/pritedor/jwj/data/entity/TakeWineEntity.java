/*
 * Holds one record with two quantities, a status code, a creation time, a logistics company id, a
 * tracking number and a product name, through plain accessors.
 */
package com.pritedor.jwj.data.entity;

public class TakeWineEntity {

    /**
     * amount and leaveAmount are separate ints. Nothing here derives one from the other or checks
     * that leaveAmount stays within amount.
     */
    private int amount;
    private int leaveAmount;
    /**
     * Bare int code that is 0 until set. This class defines no named constants for it.
     */
    private int status;
    private long createTime;
    /**
     * Both logistics strings stay null until set, so callers should expect null before showing
     * them.
     */
    private String logisticsCoId;
    private String logisticsNumber;
    private String productName;

    public int getAmount() {
        return amount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getLeaveAmount() {
        return leaveAmount;
    }

    public String getLogisticsCoId() {
        return logisticsCoId;
    }

    public String getLogisticsNumber() {
        return logisticsNumber;
    }

    public String getProductName() {
        return productName;
    }

    public int getStatus() {
        return status;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setLeaveAmount(int leaveAmount) {
        this.leaveAmount = leaveAmount;
    }

    public void setLogisticsCoId(String logisticsCoId) {
        this.logisticsCoId = logisticsCoId;
    }

    public void setLogisticsNumber(String logisticsNumber) {
        this.logisticsNumber = logisticsNumber;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
