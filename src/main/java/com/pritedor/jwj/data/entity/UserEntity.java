/*
 * The logged-in user. userId and email have only getters, while the profile fields, the
 * trade-password flag, userType and dealerId have setters, so the client can change them after an
 * edit.
 */
package com.pritedor.jwj.data.entity;

/**
 * The logged-in user; tradePWDStatus "0" means no trade password is set, userType "7" a dealer.
 */
public class UserEntity {

    private String userId;
    private String username;
    private String nickname;
    private String mobile;
    private String gender;
    private String birthday;
    private String headerImg;
    private String email;
    /**
     * A String, so compare it with "0" as text. The int 0 would not match.
     */
    private String tradePWDStatus;
    /**
     * Also a String. Test it against "7" as text to find a dealer.
     */
    private String userType;
    /**
     * Set together with userType when the user is a dealer, through setDealerId.
     */
    private String dealerId;

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public String getEmail() {
        return email;
    }

    public String getTradePWDStatus() {
        return tradePWDStatus;
    }

    public void setTradePWDStatus(String tradePWDStatus) {
        this.tradePWDStatus = tradePWDStatus;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }
}
