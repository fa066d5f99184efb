/*
 * Plain mutable record of one score transaction: each of its six fields is written by its setter
 * and read back unchanged by its getter, with no checks, no values derived from other fields and
 * no defaults beyond Java's zero and null.
 */
package com.pritedor.jwj.data.entity;

public class UserScoreEntity {

    private String remark;
    /**
     * Stored as given; nothing here recomputes it from tradeScore.
     */
    private int residueScore;
    private String scoreRecordId;
    private int tradeScore;
    /**
     * A long with no unit or conversion applied here.
     */
    private long traderTime;
    private int type;

    public String getRemark() {
        return remark;
    }

    public int getResidueScore() {
        return residueScore;
    }

    public String getScoreRecordId() {
        return scoreRecordId;
    }

    public int getTradeScore() {
        return tradeScore;
    }

    public long getTraderTime() {
        return traderTime;
    }

    public int getType() {
        return type;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResidueScore(int residueScore) {
        this.residueScore = residueScore;
    }

    public void setScoreRecordId(String scoreRecordId) {
        this.scoreRecordId = scoreRecordId;
    }

    public void setTradeScore(int tradeScore) {
        this.tradeScore = tradeScore;
    }

    public void setTraderTime(long traderTime) {
        this.traderTime = traderTime;
    }

    public void setType(int type) {
        this.type = type;
    }
}
