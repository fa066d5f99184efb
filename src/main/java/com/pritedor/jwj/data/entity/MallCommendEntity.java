/*
 * Groups the data of one recommendation screen into four parts: a paged BottomDataBean holding a
 * list of WineTypeEntity, two beans with the same eight string fields for the head and middle
 * slots, and a flat newProductsData list of the same element type. Each part has its own getter
 * and setter, and any part never set stays null, so code reading headData.getTitle() or
 * bottomData.getList() must check each level. The outer class only stores references, so the lists
 * handed in are the ones handed back.
 */
package com.pritedor.jwj.data.entity;

import java.util.List;

public class MallCommendEntity {

    private BottomDataBean bottomData;
    private HeadDataBean headData;
    private MiddleDataBean middleData;
    /**
     * Held apart from bottomData's list; nothing here merges the two or removes duplicates.
     */
    private List<WineTypeEntity> newProductsData;

    public BottomDataBean getBottomData() {
        return bottomData;
    }

    public void setBottomData(BottomDataBean bottomData) {
        this.bottomData = bottomData;
    }

    public HeadDataBean getHeadData() {
        return headData;
    }

    public void setHeadData(HeadDataBean headData) {
        this.headData = headData;
    }

    public MiddleDataBean getMiddleData() {
        return middleData;
    }

    public void setMiddleData(MiddleDataBean middleData) {
        this.middleData = middleData;
    }

    public List<WineTypeEntity> getNewProductsData() {
        return newProductsData;
    }

    public void setNewProductsData(List<WineTypeEntity> newProductsData) {
        this.newProductsData = newProductsData;
    }

    /**
     * Carries one page of WineTypeEntity items with its paging counts, all stored as given.
     * Nothing checks that totalPage matches totalCount over pageSize rounded up, or that currPage
     * lies in range: for example totalCount 45 with pageSize 20 would call for totalPage 3, but
     * this class keeps whatever value is set.
     */
    public static class BottomDataBean {

        private int totalCount;
        private int pageSize;
        private int totalPage;
        private int currPage;
        /**
         * Stored by reference and null until set, so an unset page (null) and an empty page (empty
         * list) look different to callers.
         */
        private List<WineTypeEntity> list;
        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getCurrPage() {
            return currPage;
        }

        public void setCurrPage(int currPage) {
            this.currPage = currPage;
        }

        public List<WineTypeEntity> getList() {
            return list;
        }

        public void setList(List<WineTypeEntity> list) {
            this.list = list;
        }
    }

    /**
     * Holds eight independent strings for the head slot with no defaults, so each reads null until
     * set. transferType and transferPageCategory are strings rather than numbers, so comparisons
     * against them must use equals, not ==.
     */
    public static class HeadDataBean {

        private String imgUrl;
        private String transferType;
        private String thumbImgUrl;
        private String code;
        private String transferPageCategory;
        private String title;
        private String content;
        private String transferUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getTransferType() {
            return transferType;
        }

        public void setTransferType(String transferType) {
            this.transferType = transferType;
        }

        public String getThumbImgUrl() {
            return thumbImgUrl;
        }

        public void setThumbImgUrl(String thumbImgUrl) {
            this.thumbImgUrl = thumbImgUrl;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTransferPageCategory() {
            return transferPageCategory;
        }

        public void setTransferPageCategory(String transferPageCategory) {
            this.transferPageCategory = transferPageCategory;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTransferUrl() {
            return transferUrl;
        }

        public void setTransferUrl(String transferUrl) {
            this.transferUrl = transferUrl;
        }
    }

    /**
     * Has exactly the same fields and accessors as HeadDataBean yet is a distinct type, so one
     * cannot be passed where the other is expected; a change to the shape of one slot must be
     * copied by hand to the other if both should stay alike.
     */
    public static class MiddleDataBean {

        private String imgUrl;
        private String transferType;
        private String thumbImgUrl;
        private String code;
        private String transferPageCategory;
        private String title;
        private String content;
        private String transferUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getTransferType() {
            return transferType;
        }

        public void setTransferType(String transferType) {
            this.transferType = transferType;
        }

        public String getThumbImgUrl() {
            return thumbImgUrl;
        }

        public void setThumbImgUrl(String thumbImgUrl) {
            this.thumbImgUrl = thumbImgUrl;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTransferPageCategory() {
            return transferPageCategory;
        }

        public void setTransferPageCategory(String transferPageCategory) {
            this.transferPageCategory = transferPageCategory;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTransferUrl() {
            return transferUrl;
        }

        public void setTransferUrl(String transferUrl) {
            this.transferUrl = transferUrl;
        }
    }
}
