/*
 * Carries the full details of one order: product, quantity, money amounts, status codes, deposit
 * and balance-stage timestamps, a logistics number and a nested AddressEntity. Each value is set
 * and read on its own through accessors, with no computation. Any relation between the amounts, or
 * between the timestamps, is not checked here. Money is held as double and times as long, and all
 * of them start at 0 until set.
 */
package com.pritedor.jwj.data.entity;

public class OrderDetailsEntity {

    /**
     * Reference to a separate AddressEntity that stays null until setAddressData is called. The
     * getter returns the stored object itself, so changes made to what it returns show up in this
     * order.
     */
    private AddressEntity addressData;
    /**
     * The four money amounts are doubles, so sums of them can carry binary rounding error. Round
     * or format them before showing them to the user.
     */
    private double earnest;
    private double logisticsPrice;
    private double orderAmount;
    private double tailAmount;
    private int buyQuantity;
    /**
     * buyType, orderScore, orderStatus and presaleStage are bare int codes. This class defines no
     * constants or checks for their values, and each one starts at 0.
     */
    private int buyType;//购买类型
    private int orderScore;//预计赠送积分
    private int orderStatus;//订单状态
    private int presaleStage;//预售阶段
    /**
     * The five long timestamps are stored exactly as given. Their unit is not converted or checked
     * here, and 0 means the value was never set.
     */
    private long orderTime;//下单时间戳
    private long overdueTime;//支付定金过期时间
    private long presellEndTime;//预售结束时间戳（定金）
    private long presellTailEndTime;//尾款支付结束时间
    private long presellTailStartTime;//尾款支付开始时间
    /**
     * The string fields stay null until set, and the class supplies no default for them.
     */
    private String capacity;//容量
    private String logisticsNumber;//运单号
    /**
     * orderId and orderNumber are kept as two separate strings, and nothing here ties one to the
     * other.
     */
    private String orderId;
    private String orderNumber;//订单号
    private String productId;
    private String productName;
    private String remark;//订单备注
    private String thumbImg;

    /**
     * Each getter and setter below only reads or replaces one field, with no validation.
     */
    public AddressEntity getAddressData() {
        return addressData;
    }

    public int getBuyQuantity() {
        return buyQuantity;
    }

    public int getBuyType() {
        return buyType;
    }

    public String getCapacity() {
        return capacity;
    }

    public double getEarnest() {
        return earnest;
    }

    public String getLogisticsNumber() {
        return logisticsNumber;
    }

    public double getLogisticsPrice() {
        return logisticsPrice;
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

    public long getOrderTime() {
        return orderTime;
    }

    public long getOverdueTime() {
        return overdueTime;
    }

    public int getPresaleStage() {
        return presaleStage;
    }

    public long getPresellEndTime() {
        return presellEndTime;
    }

    public long getPresellTailEndTime() {
        return presellTailEndTime;
    }

    public long getPresellTailStartTime() {
        return presellTailStartTime;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getRemark() {
        return remark;
    }

    public double getTailAmount() {
        return tailAmount;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public void setAddressData(AddressEntity addressData) {
        this.addressData = addressData;
    }

    public void setBuyQuantity(int buyQuantity) {
        this.buyQuantity = buyQuantity;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public void setEarnest(double earnest) {
        this.earnest = earnest;
    }

    public void setLogisticsNumber(String logisticsNumber) {
        this.logisticsNumber = logisticsNumber;
    }

    public void setLogisticsPrice(double logisticsPrice) {
        this.logisticsPrice = logisticsPrice;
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

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public void setOverdueTime(long overdueTime) {
        this.overdueTime = overdueTime;
    }

    public void setPresaleStage(int presaleStage) {
        this.presaleStage = presaleStage;
    }

    public void setPresellEndTime(long presellEndTime) {
        this.presellEndTime = presellEndTime;
    }

    public void setPresellTailEndTime(long presellTailEndTime) {
        this.presellTailEndTime = presellTailEndTime;
    }

    public void setPresellTailStartTime(long presellTailStartTime) {
        this.presellTailStartTime = presellTailStartTime;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTailAmount(double tailAmount) {
        this.tailAmount = tailAmount;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }
}
