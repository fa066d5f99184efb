/*
 * Holds one page of a paged list of wine holdings. Four integer counters describe the page and
 * where it sits among all pages, and list carries the rows of that page as ListBean objects.
 * Values only pass through plain getters and setters. Nothing checks that currPage stays within
 * totalPage or that the list size matches pageSize, so callers must not assume these agree.
 */
package com.pritedor.jwj.data.entity;

import java.util.List;

public class MineWinePageEntity {

    /**
     * The page counters are ints and start at 0 until set, so an object that was never filled
     * reads as page 0 of 0 pages with 0 items.
     */
    private int currPage;
    private int pageSize;
    private int totalCount;
    private int totalPage;
    /**
     * Stays null until setList is called, so callers that iterate it should check for null first.
     */
    private List<ListBean> list;

    public int getCurrPage() {
        return currPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * One row of the page. Prices, increases and the creation time are kept as strings, so any
     * arithmetic or date handling needs parsing by the caller. amount is the only numeric field.
     */
    public static class ListBean {

        private int amount;
        private String buyPrice;
        private String createTime;
        private String dayIncrease;
        private String imgUrl;
        private String monthIncrease;
        private String newPrice;
        private String productName;
        /**
         * The name uses an underscore where its neighbours do not, and its accessors keep that
         * spelling as getRecycle_price and setRecycle_price.
         */
        private String recycle_price;
        private String wineBarnId;

        public int getAmount() {
            return amount;
        }

        public String getBuyPrice() {
            return buyPrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDayIncrease() {
            return dayIncrease;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getMonthIncrease() {
            return monthIncrease;
        }

        public String getNewPrice() {
            return newPrice;
        }

        public String getProductName() {
            return productName;
        }

        public String getRecycle_price() {
            return recycle_price;
        }

        public String getWineBarnId() {
            return wineBarnId;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setBuyPrice(String buyPrice) {
            this.buyPrice = buyPrice;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDayIncrease(String dayIncrease) {
            this.dayIncrease = dayIncrease;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setMonthIncrease(String monthIncrease) {
            this.monthIncrease = monthIncrease;
        }

        public void setNewPrice(String newPrice) {
            this.newPrice = newPrice;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setRecycle_price(String recycle_price) {
            this.recycle_price = recycle_price;
        }

        public void setWineBarnId(String wineBarnId) {
            this.wineBarnId = wineBarnId;
        }
    }
}
