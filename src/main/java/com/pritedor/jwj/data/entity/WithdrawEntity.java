/*
 * Read-only record of one withdrawal to a bank card. amount is a double, status is an int code,
 * and createTime is a long timestamp.
 */
package com.pritedor.jwj.data.entity;

/**
 * One withdrawal to a bank card; status 0 is being handled.
 */
public class WithdrawEntity {

    private String withdrawId;
    private String bankName;
    private String bankCardNo;
    private double amount;
    /**
     * 0 means the withdrawal is still being handled. The code here gives no meaning to any other
     * value.
     */
    private int status;
    private long createTime;

    public String getWithdrawId() {
        return withdrawId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public double getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }

    public long getCreateTime() {
        return createTime;
    }
}
