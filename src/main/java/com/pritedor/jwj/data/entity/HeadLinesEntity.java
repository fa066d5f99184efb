/*
 * The home page's headline article. Server fields are read-only except praiseCount and checked,
 * which can be changed in place after a like without reloading the article.
 */
package com.pritedor.jwj.data.entity;

/**
 * The headline news on the home page; checked marks it liked.
 */
public class HeadLinesEntity {

    private String infoId;
    private String title;
    private String introduction;
    private String imgUrls;
    private int praiseCount;
    private int infoPv;
    private boolean checked;

    public String getInfoId() {
        return infoId;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    /**
     * Pair this with setChecked, so the shown count and the liked flag change together.
     */
    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getInfoPv() {
        return infoPv;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
