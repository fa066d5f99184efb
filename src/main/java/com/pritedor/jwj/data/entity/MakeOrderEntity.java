/*
 * Holds the values of one order as a Serializable bean: string identifiers and texts, int counts
 * and type codes, and double amounts, each behind a plain getter and setter. Nothing ties the
 * fields together, so orderAmount is not derived from earnest and tailAmount, and no setter
 * rejects zero or negative values; callers that need such rules must apply them.
 */
package com.pritedor.jwj.data.entity;

import java.io.Serializable;

/**
 * Serializable lets an instance travel through Java object serialization, and every field is a
 * String or a primitive, so the whole object serializes without further work.
 */
public  class MakeOrderEntity implements Serializable{

        private String orderId;
        private String productId;
        private String orderNumber;
        /**
         * orderType, buyType and saleType are bare ints with no named constants here, so an unset
         * code reads as 0.
         */
        private int orderType;
        private int buyQuantity;
        private int buyType;
        /**
         * Amounts are held as double, so arithmetic on them follows binary floating point and a
         * value like 0.1 is not exact; round when displaying or comparing.
         */
        private double earnest;
        private double tailAmount;
        private double orderAmount;
        /**
         * overdueTime is kept as text here, unlike the long overdueTime in MineOrderEntity, and no
         * parsing happens in this class.
         */
        private String overdueTime;
        private int saleType;
        private String addressId;
        private String remark;
        private int sellScore;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getBuyQuantity() {
            return buyQuantity;
        }

        public void setBuyQuantity(int buyQuantity) {
            this.buyQuantity = buyQuantity;
        }

        public int getBuyType() {
            return buyType;
        }

        public void setBuyType(int buyType) {
            this.buyType = buyType;
        }

        public double getEarnest() {
            return earnest;
        }

        public void setEarnest(double earnest) {
            this.earnest = earnest;
        }

        public double getTailAmount() {
            return tailAmount;
        }

        public void setTailAmount(double tailAmount) {
            this.tailAmount = tailAmount;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getOverdueTime() {
            return overdueTime;
        }

        public void setOverdueTime(String overdueTime) {
            this.overdueTime = overdueTime;
        }

        public int getSaleType() {
            return saleType;
        }

        public void setSaleType(int saleType) {
            this.saleType = saleType;
        }

        public String getAddressId() {
            return addressId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getSellScore() {
            return sellScore;
        }

        public void setSellScore(int sellScore) {
            this.sellScore = sellScore;
        }
    }
