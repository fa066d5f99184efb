/*
 * Holds one user's profile and account figures: avatar image, nickname, user name, score, wine
 * amount, balance and total amount, all through plain accessors. The fields are scattered among
 * the methods, but that does not change how they behave.
 */
package com.pritedor.jwj.data.entity;

public class UserMsgEntity {

    /**
     * balance and totalAmount are doubles that are set separately, and nothing here keeps them
     * consistent with each other.
     */
    private double balance;

    public String getHeaderImg() {
        return headerImg;
    }

    public String getNickname() {
        return nickname;
    }

    public int getScore() {
        return score;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public String getUserName() {
        return userName;
    }

    public int getWineAmount() {
        return wineAmount;
    }


    public double getBalance() {
        return balance;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWineAmount(int wineAmount) {
        this.wineAmount = wineAmount;
    }

    private String headerImg;
    private String nickname;

    public void setBalance(double balance) {
        this.balance = balance;
    }

    /**
     * score and wineAmount are ints that stay 0 until set.
     */
    private int score;
    private double totalAmount;
    private String userName;
    private int wineAmount;


}
