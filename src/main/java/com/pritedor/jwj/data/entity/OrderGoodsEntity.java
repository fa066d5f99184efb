/*
 * Describes one item being ordered and passes it between Android components as a Parcelable. The
 * item is filled either from a cart row by setCartsData or from a product by setGoodsData.
 * writeToParcel and the Parcel constructor write and read the fourteen fields in one fixed order,
 * and the two must stay in step because a Parcel stores no field names. The parcel code here
 * writes only the fields declared in this class.
 */
package com.pritedor.jwj.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderGoodsEntity extends BaseData implements Parcelable {

    private String imgUrl;
    private String productId;
    private String name;
    private String prsellEndTime;
    private String capacity;
    private double price;
    private double presellPrice;
    private int saleType;
    private int standard;
    private int buyNum;
    private int totalNum;
    private int giveScore;
    private int buyType;
    private int sellScore;

    /**
     * Leaves strings null and numbers 0. Callers fill the object through the setters or through
     * one of the two copy methods.
     */
    public OrderGoodsEntity() {
    }


    /**
     * Reads the fields in exactly the order writeToParcel writes them: string, string, int, int,
     * string, int, double, int, int, string, double, string, int, int. Adding, removing or
     * reordering a field on one side without the other shifts every later read and gives wrong
     * values.
     */
    protected OrderGoodsEntity(Parcel in) {
        imgUrl = in.readString();
        productId = in.readString();
        saleType = in.readInt();
        standard = in.readInt();
        name = in.readString();
        buyNum = in.readInt();
        price = in.readDouble();
        totalNum = in.readInt();
        giveScore = in.readInt();
        capacity = in.readString();
        presellPrice = in.readDouble();
        prsellEndTime = in.readString();
        buyType = in.readInt();
        sellScore = in.readInt();
    }


    /**
     * The Parcelable contract needs this so Android can rebuild instances. createFromParcel hands
     * the Parcel to the constructor, and newArray returns an array of the given size filled with
     * nulls.
     */
    public static final Creator<OrderGoodsEntity> CREATOR = new Creator<OrderGoodsEntity>() {
        @Override
        public OrderGoodsEntity createFromParcel(Parcel in) {
            return new OrderGoodsEntity(in);
        }

        @Override
        public OrderGoodsEntity[] newArray(int size) {
            return new OrderGoodsEntity[size];
        }
    };

    public int getBuyNum() {
        return buyNum;
    }

    public int getBuyType() {
        return buyType;
    }

    public String getCapacity() {
        return capacity;
    }

    public int getGiveScore() {
        return giveScore;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public double getPresellPrice() {
        return presellPrice;

    }

    public double getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getPrsellEndTime() {
        return prsellEndTime;
    }

    public int getSaleType() {
        return saleType;
    }

    public int getSellScore() {
        return sellScore;
    }

    public int getStandard() {
        return standard;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    /**
     * Copies twelve fields from a cart row. price comes from the cart's getNewPrice and totalNum
     * from its getTotalNumber. presellPrice and prsellEndTime are not set here, so they keep their
     * earlier values, which on a fresh object are 0 and null.
     */
    public void setCartsData(ShopCartEntity shopCartEntity) {

        this.imgUrl = shopCartEntity.getThumbImg();
        this.productId = shopCartEntity.getProductId();
        this.saleType = shopCartEntity.getSaleType();
        this.standard = shopCartEntity.getStandard();
        this.name = shopCartEntity.getProductName();
        this.buyNum = shopCartEntity.getBuyNum();
        this.price = shopCartEntity.getNewPrice();
        this.totalNum = shopCartEntity.getTotalNumber();
        this.giveScore = shopCartEntity.getGiveScore();
        this.buyType = shopCartEntity.getBuyType();
        this.sellScore = shopCartEntity.getSellScore();
        this.capacity = shopCartEntity.getCapacity();
    }

    public void setGiveScore(int giveScore) {
        this.giveScore = giveScore;
    }

    /**
     * Copies all fourteen fields from a GoodEntity, including the presale price and presale end
     * time that setCartsData leaves out. The end time arrives as a string from getPresellEndTime.
     */
    public void setGoodsData(GoodEntity goodEntity) {
        this.imgUrl = goodEntity.getThumbImg();
        this.productId = goodEntity.getProductId();
        this.saleType = goodEntity.getSaleType();
        this.standard = goodEntity.getStandard();
        this.name = goodEntity.getProductName();
        this.buyNum = goodEntity.getBuyNum();
        this.price = goodEntity.getNewPrice();
        this.totalNum = goodEntity.getTotalNumber();
        this.giveScore = goodEntity.getGiveScore();
        this.presellPrice = goodEntity.getPresellPrice();
        this.prsellEndTime = goodEntity.getPresellEndTime();
        this.buyType = goodEntity.getBuyType();
        this.sellScore = goodEntity.getSellScore();
        this.capacity = goodEntity.getCapacity();
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPresellPrice(double presellPrice) {
        this.presellPrice = presellPrice;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPrsellEndTime(String prsellEndTime) {
        this.prsellEndTime = prsellEndTime;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public void setSellScore(int sellScore) {
        this.sellScore = sellScore;
    }

    public void setStandard(int standard) {
        this.standard = standard;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Returns 0 because none of the fields hold file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is what the Parcel constructor reads back, so any change must be
     * mirrored there. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeString(productId);
        dest.writeInt(saleType);
        dest.writeInt(standard);
        dest.writeString(name);
        dest.writeInt(buyNum);
        dest.writeDouble(price);
        dest.writeInt(totalNum);
        dest.writeInt(giveScore);
        dest.writeString(capacity);
        dest.writeDouble(presellPrice);
        dest.writeString(prsellEndTime);
        dest.writeInt(buyType);
        dest.writeInt(sellScore);
    }
}
