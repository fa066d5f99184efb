/*
 * Holds one information item: a title, an introduction, content text, a thumbnail, a list of image
 * URLs wrapped in ImgUrlsBean, a view count, a praise count, a creation time and an id. Fields are
 * declared partly above and partly below the accessors, but together they form one data holder
 * with no logic.
 */
package com.pritedor.jwj.data.entity;

import java.util.List;

public class TopLinesEntity {
    private String content;
    /**
     * Stays null until set. Each element wraps a single url string instead of holding the string
     * itself, so callers read it through getUrl on each element.
     */
    private List<ImgUrlsBean> imgUrls;

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public List<ImgUrlsBean> getImgUrls() {
        return imgUrls;
    }

    public String getInfoId() {
        return infoId;
    }

    /**
     * infoPv and praiseCount are plain ints that start at 0, and this class never increments them.
     */
    public int getInfoPv() {
        return infoPv;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setImgUrls(List<ImgUrlsBean> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setInfoPv(int infoPv) {
        this.infoPv = infoPv;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * These fields are declared after the accessors that use them. That is valid Java, because
     * where a field is declared in a class body does not limit access to it from methods.
     */
    private long createTime;
    private String infoId;
    private int infoPv;
    private String introduction;
    private int praiseCount;
    private String thumbImg;
    private String title;

    /**
     * Wraps exactly one url string for each image.
     */
    public static class ImgUrlsBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
