/*
 * Mutable summary of a distributor: an avatar image, a fan count and two commission totals, one
 * settled and one not yet settled. All are read and written through plain accessors.
 */
package com.pritedor.jwj.data.entity;

/******************************
 * 功能：经销商详细信息
 ******************************/

public class DistributorDetailsEntity {

    private String headerImg;//头像
    /**
     * The explicit zero initializers match Java's defaults for int and double, so they change
     * nothing; headerImg has no initializer and starts as null.
     */
    private int fansNumber=0;//粉丝数
    private double unliquidatedCommission=0;//未清算佣金
    private double liquidateCommission=0;//已清算佣金

    public int getFansNumber() {
        return fansNumber;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public double getLiquidateCommission() {
        return liquidateCommission;
    }

    public double getUnliquidatedCommission() {
        return unliquidatedCommission;
    }

    public void setFansNumber(int fansNumber) {
        this.fansNumber = fansNumber;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public void setLiquidateCommission(double liquidateCommission) {
        this.liquidateCommission = liquidateCommission;
    }

    public void setUnliquidatedCommission(double unliquidatedCommission) {
        this.unliquidatedCommission = unliquidatedCommission;
    }
}
