/*
 * Mutable, serializable bank card record: holder name, bank address, card number, bank code, id,
 * logo, name and an integer card type. Every accessor stores or returns its field unchanged, and
 * unset String fields stay null.
 */
package com.pritedor.jwj.data.entity;

import java.io.Serializable;

/******************************
 * 功能：银行卡实体
 ******************************/

public class BankCardEntity implements Serializable{
    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding or
     * removing fields changes it, and objects serialized before such a change can no longer be
     * read back.
     */
    private String accountName;
    private String bankAddress;
    private String bankCardNo;
    private String bankCode;
    private String bankId;
    private String bankLogo;
    private String bankName;
    /**
     * A bare int with no named values in this class; any number is accepted.
     */
    private int cardType;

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
}
