/*
 * Bundles the data of one account screen into five parts: account figures, a wine barn part with
 * its own count and list, two sets of order counters, and a list of collect entries. Each part is
 * a nested static bean with plain getters and setters, and the outer class only passes references
 * in and out. Parts never set stay null, while ints and doubles inside a present part default to
 * 0, so a zero balance and a missing account part must be told apart by checking the part for null
 * first.
 */
package com.pritedor.jwj.data.entity;

import java.util.List;

public class MineEntity {

    private UserAccountDataBean userAccountData;
    private WineBarnDataBean wineBarnData;
    private UserCenterOrderDataBean userCenterOrderData;
    private UserWinBarnOrderDataBean userWinBarnOrderData;
    /**
     * Null until set; the getter hands back the same list object, so edits a caller makes to it
     * are visible to anyone else holding this entity.
     */
    private List<CollectDataBean> collectData;

    public UserAccountDataBean getUserAccountData() {
        return userAccountData;
    }

    public void setUserAccountData(UserAccountDataBean userAccountData) {
        this.userAccountData = userAccountData;
    }

    public WineBarnDataBean getWineBarnData() {
        return wineBarnData;
    }

    public void setWineBarnData(WineBarnDataBean wineBarnData) {
        this.wineBarnData = wineBarnData;
    }

    public UserCenterOrderDataBean getUserCenterOrderData() {
        return userCenterOrderData;
    }

    public void setUserCenterOrderData(UserCenterOrderDataBean userCenterOrderData) {
        this.userCenterOrderData = userCenterOrderData;
    }

    public UserWinBarnOrderDataBean getUserWinBarnOrderData() {
        return userWinBarnOrderData;
    }

    public void setUserWinBarnOrderData(UserWinBarnOrderDataBean userWinBarnOrderData) {
        this.userWinBarnOrderData = userWinBarnOrderData;
    }

    public List<CollectDataBean> getCollectData() {
        return collectData;
    }

    public void setCollectData(List<CollectDataBean> collectData) {
        this.collectData = collectData;
    }

    /**
     * balance and totalAsset are doubles while wineAmount and score are ints; nothing here
     * computes totalAsset from balance or any other field, it is only stored.
     */
    public static class UserAccountDataBean {

        private String headerImg;
        private double balance;
        private int wineAmount;
        private String userName;
        private double totalAsset;
        private int score;

        public String getHeaderImg() {
            return headerImg;
        }

        public void setHeaderImg(String headerImg) {
            this.headerImg = headerImg;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public int getWineAmount() {
            return wineAmount;
        }

        public void setWineAmount(int wineAmount) {
            this.wineAmount = wineAmount;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public double getTotalAsset() {
            return totalAsset;
        }

        public void setTotalAsset(double totalAsset) {
            this.totalAsset = totalAsset;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }

    /**
     * Has the same count-plus-list shape as MineBarnEntity but lists BarnDataBean items instead of
     * WineBarnListBean, so data from one cannot be assigned to the other without copying field by
     * field.
     */
    public static class WineBarnDataBean {

        /**
         * Stored as given and not derived from wineBarnList, so the two can disagree.
         */
        private int wineBarnTypeCount;
        private List<BarnDataBean> wineBarnList;

        public int getWineBarnTypeCount() {
            return wineBarnTypeCount;
        }

        public void setWineBarnTypeCount(int wineBarnTypeCount) {
            this.wineBarnTypeCount = wineBarnTypeCount;
        }

        public List<BarnDataBean> getWineBarnList() {
            return wineBarnList;
        }

        public void setWineBarnList(List<BarnDataBean> wineBarnList) {
            this.wineBarnList = wineBarnList;
        }
    }

    /**
     * Element type of WineBarnDataBean's list; its three strings are each null until set.
     */
    public static class BarnDataBean {

        private String wineBarnId;
        private String thumbImg;
        private String productName;

        public String getWineBarnId() {
            return wineBarnId;
        }

        public void setWineBarnId(String wineBarnId) {
            this.wineBarnId = wineBarnId;
        }

        public String getThumbImg() {
            return thumbImg;
        }

        public void setThumbImg(String thumbImg) {
            this.thumbImg = thumbImg;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }

    /**
     * Three independent counters; none is computed from an order list here, and each reads 0 when
     * unset.
     */
    public static class UserCenterOrderDataBean {

        private int waitPayCount;
        private int paidCount;
        private int sendCount;

        public int getWaitPayCount() {
            return waitPayCount;
        }

        public void setWaitPayCount(int waitPayCount) {
            this.waitPayCount = waitPayCount;
        }

        public int getPaidCount() {
            return paidCount;
        }

        public void setPaidCount(int paidCount) {
            this.paidCount = paidCount;
        }

        public int getSendCount() {
            return sendCount;
        }

        public void setSendCount(int sendCount) {
            this.sendCount = sendCount;
        }
    }

    /**
     * Has its own waitPayCount, separate from the one in UserCenterOrderDataBean; the two fields
     * are never summed or compared in this class.
     */
    public static class UserWinBarnOrderDataBean {

        private int waitPayCount;
        private int waitWarehousingCount;

        public int getWaitPayCount() {
            return waitPayCount;
        }

        public void setWaitPayCount(int waitPayCount) {
            this.waitPayCount = waitPayCount;
        }

        public int getWaitWarehousingCount() {
            return waitWarehousingCount;
        }

        public void setWaitWarehousingCount(int waitWarehousingCount) {
            this.waitWarehousingCount = waitWarehousingCount;
        }
    }

    /**
     * favoritesDate is a long with no unit or conversion given here, so any formatting into a date
     * happens in calling code.
     */
    public static class CollectDataBean {

        private String favoritesId;
        private String productId;
        private String thumbImg;
        private long favoritesDate;

        public String getFavoritesId() {
            return favoritesId;
        }

        public void setFavoritesId(String favoritesId) {
            this.favoritesId = favoritesId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getThumbImg() {
            return thumbImg;
        }

        public void setThumbImg(String thumbImg) {
            this.thumbImg = thumbImg;
        }

        public long getFavoritesDate() {
            return favoritesDate;
        }

        public void setFavoritesDate(long favoritesDate) {
            this.favoritesDate = favoritesDate;
        }
    }
}
