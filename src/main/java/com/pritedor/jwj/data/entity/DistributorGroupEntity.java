/*
 * Read-only record of one fan of the dealer: nickname, mobile number and a long creation
 * timestamp.
 */
package com.pritedor.jwj.data.entity;

/**
 * A fan of the dealer.
 */
public class DistributorGroupEntity {

    private String nickname;
    private String mobile;
    private long createTime;

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public long getCreateTime() {
        return createTime;
    }
}
