/*
 * Mutable banner record: a code, a title, content, full and thumbnail image addresses, and three
 * transfer strings (page category, type and target). All are stored as given, with no parsing or
 * checks.
 */
package com.pritedor.jwj.data.entity;

/**
 * BaseData declares nothing, so the superclass adds no state or behavior; it only lets banners be
 * handled as BaseData.
 */
public class BannerEntity extends BaseData{
    private String code;
    private String content;
    private String imgUrl;
    private String thumbImgUrl;
    private String title;
    /**
     * All three transfer values are free-form Strings; this class enforces no set of allowed
     * values.
     */
    private String transferPageCategory;
    private String transferType;
    private String transferUrl;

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

    public String getTransferType() {
        return transferType;
    }

    public String getTransferUrl() {
        return transferUrl;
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

    public void setTransferType(String transferType) {
        this.transferType = transferType;
    }

    public void setTransferUrl(String transferUrl) {
        this.transferUrl = transferUrl;
    }
}
