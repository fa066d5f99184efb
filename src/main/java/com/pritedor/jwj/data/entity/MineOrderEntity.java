/*
 * Describes one order with identifiers, product texts, quantities and type codes, double amounts,
 * several long time values, logistics fields, and status and score ints. Every field is private
 * with one getter and one setter and no logic, so nothing checks that the presale times fall in
 * order or that any field agrees with another.
 */
package com.pritedor.jwj.data.entity;

/**
 * Unlike MakeOrderEntity, orderType is a String here and overdueTime a long, so values cannot move
 * between the two classes without conversion.
 */
public class MineOrderEntity {
        private String orderId;
        private String orderNumber;
        private String productId;
        private String productName;
        private String thumbImg;
        private String capacity;
        /**
         * orderType is text, so a comparison must use equals on the string, while orderStatus and
         * saleType are ints compared with ==.
         */
        private String orderType;
    /**
     * 数量
     */
        private int buyQuantity;
        private int buyType;
    /**
     * Amounts are doubles and follow binary floating point, so round before display or comparison:
     * a total built as 0.1 plus 0.2 does not equal 0.3 exactly.
     */
    private double logisticsPrice;
        /**
         * 预售阶段
         */
        private String presaleStage;
        /**
         * 	采购类型
         */
        private int saleType;
        private int standard;
        /**
         * createTime, overdueTime and the presell times are longs stored as given; none is
         * converted or compared here, and an unset one reads 0, which callers must not treat as a
         * real time.
         */
        private long createTime;
        /**
         * 订金
         */
        private double earnest;
        /**
         * tailAmount and orderAmount are stored apart from earnest; nothing here sets orderAmount
         * to earnest plus tailAmount, so each must be filled from its own source.
         */
        private double tailAmount;
        private double orderAmount;
        /**
         * 预售尾款支付开始日期
         */
        private long presellTailStartTime;
        /**
         * 预售尾款支付结束日期
         */
        private long presellTailEndTime;
        /**
         * 预售截至日期
         */
        private long presellEndTime;
    /**
     * 物流单号
     */
    private String logisticsNumber;
        private long overdueTime;
    /**
     * 需支付积分
     */
    private int sellScore;
        /**
         * 订单状态
         */
        private int orderStatus;
        /**
         * 订单积分
         */
        private int orderScore;
    /**
     * 物流公司ID
     */
    private String logisticsCoId;


    /**
     * Getters come first and setters after, each group in alphabetical order; every accessor only
     * reads or writes its field, with no side effects.
     */
    public int getBuyQuantity() {
        return buyQuantity;
    }

    public int getBuyType() {
        return buyType;
    }

    public String getCapacity() {
        return capacity;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getEarnest() {
        return earnest;
    }

    public String getLogisticsCoId() {
        return logisticsCoId;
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

    public String getOrderType() {
        return orderType;
    }

    public long getOverdueTime() {
        return overdueTime;
    }

    public String getPresaleStage() {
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

    public int getSaleType() {
        return saleType;
    }

    public int getSellScore() {
        return sellScore;
    }

    public int getStandard() {
        return standard;
    }

    public double getTailAmount() {
        return tailAmount;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    /**
     * Accepts any int, including zero or a negative count, since no check is made.
     */
    public void setBuyQuantity(int buyQuantity) {
        this.buyQuantity = buyQuantity;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEarnest(double earnest) {
        this.earnest = earnest;
    }

    public void setLogisticsCoId(String logisticsCoId) {
        this.logisticsCoId = logisticsCoId;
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

    /**
     * Takes a String, so a numeric code from elsewhere must be turned into text before it is
     * stored.
     */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOverdueTime(long overdueTime) {
        this.overdueTime = overdueTime;
    }

    public void setPresaleStage(String presaleStage) {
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

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public void setSellScore(int sellScore) {
        this.sellScore = sellScore;
    }

    public void setStandard(int standard) {
        this.standard = standard;
    }

    public void setTailAmount(double tailAmount) {
        this.tailAmount = tailAmount;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }
}
