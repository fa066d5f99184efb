/*
 * Mutable record of a user's corporate bank card. It holds the same eight card fields as
 * BankCardEntity plus a creation time, an isDelete flag held as an int, and the owning userId and
 * username. Accessors store and return values unchanged.
 */
package com.pritedor.jwj.data.entity;

/******************************
 * 功能：用户对公银行卡实体
 ******************************/

public class CorpBankEntity {
    /**
     * Unlike BankCardEntity, this class is not Serializable and shares no supertype with it, so
     * converting between the two means copying the eight matching fields one by one.
     */
    private String accountName;
    private String bankAddress;
    private String bankCardNo;
    private String bankCode;
    private String bankId;
    private String bankLogo;
    private String bankName;
    private int cardType;
    /**
     * A long with no unit fixed here; it is stored as given.
     */
    private long createTime;
    /**
     * An int rather than a boolean, so any value can be set; this class does not define which
     * values mean deleted.
     */
    private int isDelete;
    /**
     * userId and username tie the card to an owner, but nothing here checks them against anything.
     */
    private String userId;
    private String username;

    public String getAccountName() {
        return accountName;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public String getBankName() {
        return bankName;
    }

    public int getCardType() {
        return cardType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
