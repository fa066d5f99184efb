/*
 * Holds one page of product results split into a head part and a page part. HeadDataBean carries
 * text and image fields for the top of the page, while PageDataBean carries the WineBarnEntity
 * list together with the paging counters. Both nested classes are static, so they can be created
 * and filled without an outer instance, and both outer fields stay null until their setters are
 * called.
 */
package com.pritedor.jwj.data.entity;

import java.util.List;

public class WineBarnPageEntity {

    private HeadDataBean headData;
    private PageDataBean pageData;

    public HeadDataBean getHeadData() {
        return headData;
    }

    public PageDataBean getPageData() {
        return pageData;
    }

    public void setHeadData(HeadDataBean headData) {
        this.headData = headData;
    }

    public void setPageData(PageDataBean pageData) {
        this.pageData = pageData;
    }

    public static class HeadDataBean {

        private String code;
        private String content;
        private String imgUrl;
        private String thumbImgUrl;
        private String title;
        /**
         * Kept as a plain string; nothing here checks it against known categories.
         */
        private String transferPageCategory;

        public String getCode() {
            return code;
        }

        public String getContent() {
            return content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getThumbImgUrl() {
            return thumbImgUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getTransferPageCategory() {
            return transferPageCategory;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setThumbImgUrl(String thumbImgUrl) {
            this.thumbImgUrl = thumbImgUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTransferPageCategory(String transferPageCategory) {
            this.transferPageCategory = transferPageCategory;
        }
    }

    public static class PageDataBean {

        /**
         * None of the four counters is derived from the others: totalPage is not worked out from
         * totalCount and pageSize, so they agree only if whoever fills them sets them that way.
         */
        private int currPage;
        private List<WineBarnEntity> list;
        private int pageSize;
        private int totalCount;
        private int totalPage;

        public int getCurrPage() {
            return currPage;
        }

        /**
         * Returns the stored list reference itself, so changes made through it show up in this
         * object; it is null until setList is called.
         */
        public List<WineBarnEntity> getList() {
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

        public void setList(List<WineBarnEntity> list) {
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
    }
}
