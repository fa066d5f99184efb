/*
 * Puts the banner list into the home list as one BaseData row. The list is set by the code that
 * builds the rows.
 */
package com.pritedor.jwj.data.entity;

import java.util.List;

/**
 * Home row: the banner.
 */
public class ListBannerEntity extends BaseData {

    private List<BannerEntity> bannerEntityList;

    public List<BannerEntity> getBannerEntityList() {
        return bannerEntityList;
    }

    public void setBannerEntityList(List<BannerEntity> bannerEntityList) {
        this.bannerEntityList = bannerEntityList;
    }
}
