/*
 * Plain holder for bank card lookup details such as bank name, image, card name and type, city,
 * province and service phone, plus the boolean isLuhn and the int iscreditcard. Every accessor
 * stores or returns its field unchanged, and String fields stay null until set.
 */
package com.pritedor.jwj.data.entity;

/******************************
 * 功能：银行卡信息
 ******************************/
public class BankCardMsgEntity{
    private String abbreviation;
    /**
     * The field names are all lower case. If instances are built by Gson with default naming, as
     * ApiClient's converter is, each name must match its JSON key exactly, so renaming a field
     * leaves it unset without any error.
     */
    private String bankimage;
    private String bankname;
    private String bankurl;
    private String cardname;
    private String cardtype;
    private String city;
    private String enbankname;
    private boolean isLuhn;
    /**
     * An int, unlike cardtype, which is a String; no mapping between the two is done here.
     */
    private int iscreditcard;
    private String province;
    private String servicephone;

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getBankimage() {
        return bankimage;
    }

    public String getBankname() {
        return bankname;
    }

    public String getBankurl() {
        return bankurl;
    }

    public String getCardname() {
        return cardname;
    }

    public String getCardtype() {
        return cardtype;
    }

    public String getCity() {
        return city;
    }

    public String getEnbankname() {
        return enbankname;
    }

    public int getIscreditcard() {
        return iscreditcard;
    }

    public String getProvince() {
        return province;
    }

    public String getServicephone() {
        return servicephone;
    }

    /**
     * The getter is named isIsLuhn because the boolean field is itself called isLuhn and the
     * getter adds the is prefix again. Bean-style tools see a property named isLuhn.
     */
    public boolean isIsLuhn() {
        return isLuhn;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setBankimage(String bankimage) {
        this.bankimage = bankimage;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public void setBankurl(String bankurl) {
        this.bankurl = bankurl;
    }

    public void setCardname(String cardname) {
        this.cardname = cardname;
    }

    public void setCardtype(String cardtype) {
        this.cardtype = cardtype;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setEnbankname(String enbankname) {
        this.enbankname = enbankname;
    }

    public void setIsLuhn(boolean isLuhn) {
        this.isLuhn = isLuhn;
    }

    public void setIscreditcard(int iscreditcard) {
        this.iscreditcard = iscreditcard;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setServicephone(String servicephone) {
        this.servicephone = servicephone;
    }
}
