/*
 * Mutable record of one distributor trade: the consumed amount, the dealer commission, the user's
 * nickname, a remark, a settle status and a creation time. All are stored unchanged through plain
 * accessors.
 */
package com.pritedor.jwj.data.entity;

public class DistributorTradeEntity{

    private double consumeAmount;//消费金额
    /**
     * A long whose unit this class does not set.
     */
    private long createTime;
    /**
     * A separate double; nothing here derives it from consumeAmount.
     */
    private double dealerCommission;
    private String nickname;//用户昵称
    private String remark;
    /**
     * A bare int; the meaning of each status value is not defined here.
     */
    private int settleStatus;

    public double getConsumeAmount() {
        return consumeAmount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getDealerCommission() {
        return dealerCommission;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRemark() {
        return remark;
    }

    public int getSettleStatus() {
        return settleStatus;
    }

    public void setConsumeAmount(double consumeAmount) {
        this.consumeAmount = consumeAmount;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDealerCommission(double dealerCommission) {
        this.dealerCommission = dealerCommission;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSettleStatus(int settleStatus) {
        this.settleStatus = settleStatus;
    }
}
