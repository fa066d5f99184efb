/*
 * Holds one shopping-cart row: product data, price, quantities, scores, status codes, a creation
 * time and a local isChecked flag. OrderGoodsEntity.setCartsData reads twelve of these getters to
 * build an order item. Renaming those getters, or changing their types, therefore affects that
 * copy.
 */
package com.pritedor.jwj.data.entity;

public class ShopCartEntity {

    /**
     * The field is spelled newprice but is exposed as getNewPrice and setNewPrice.
     * OrderGoodsEntity copies it into its own price field.
     */
    private double newprice;
    private int buyNum;
    private int saleType;
    private int standard;
    private String capacity;
    private String productName;
    private String shopcarId;
    private String thumbImg;
    private int sellScore;
    private String productId;
    /**
     * shelvesStatus, shopcarId and createTime are not copied by OrderGoodsEntity.setCartsData, so
     * they never reach the order item.
     */
    private int shelvesStatus;
    private int giveScore;
    /**
     * Copied into totalNum by OrderGoodsEntity.setCartsData. Nothing here relates it to buyNum, so
     * a buyNum larger than totalNumber is not rejected.
     */
    private int totalNumber;
    private int buyType;
    private long createTime;

    /**
     * Selection flag that is false on a new object and is read and written through isChecked and
     * setChecked. It is not among the fields copied into an order item.
     */
    private boolean isChecked;

    public int getBuyNum() {
        return buyNum;
    }

    public int getBuyType() {
        return buyType;
    }

    public String getCapacity() {
        return capacity;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getGiveScore() {
        return giveScore;
    }

    public double getNewPrice() {
        return newprice;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getSaleType() {
        return saleType;
    }

    public int getSellScore() {
        return sellScore;
    }

    public int getShelvesStatus() {
        return shelvesStatus;
    }

    public String getShopcarId() {
        return shopcarId;
    }

    public int getStandard() {
        return standard;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public boolean isChecked() {
        return isChecked;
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

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGiveScore(int giveScore) {
        this.giveScore = giveScore;
    }

    public void setNewPrice(double newprice) {
        this.newprice = newprice;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public void setSellScore(int sellScore) {
        this.sellScore = sellScore;
    }

    public void setShelvesStatus(int shelvesStatus) {
        this.shelvesStatus = shelvesStatus;
    }

    public void setShopcarId(String shopcarId) {
        this.shopcarId = shopcarId;
    }

    public void setStandard(int standard) {
        this.standard = standard;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }
}
