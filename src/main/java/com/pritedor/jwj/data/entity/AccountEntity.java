/*
 * Mutable record of one account entry: an id, a balance, a traded amount, a time held as text, a
 * remark and an integer type. Each field is read and written through a plain getter and setter
 * that store values unchanged.
 */
package com.pritedor.jwj.data.entity;

/******************************
 * 功能：用户的账号信息
 ******************************/

public class AccountEntity{
    private String accountRecordId;
    /**
     * Money values are plain doubles; nothing here rounds them, validates them or checks their
     * sign.
     */
    private double balance;
    private String remark;
    private double tradeAmount;
    /**
     * Kept as a String exactly as set; no date parsing happens in this class.
     */
    private String traderTime;
    private int type;

    public String getAccountRecordId() {
        return accountRecordId;
    }

    public double getBalance() {
        return balance;
    }

    public String getRemark() {
        return remark;
    }

    public double getTradeAmount() {
        return tradeAmount;
    }

    public String getTraderTime() {
        return traderTime;
    }

    public int getType() {
        return type;
    }

    public void setAccountRecordId(String accountRecordId) {
        this.accountRecordId = accountRecordId;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTradeAmount(double tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public void setTraderTime(String traderTime) {
        this.traderTime = traderTime;
    }

    public void setType(int type) {
        this.type = type;
    }
}
