/*
 * Joins the headline and the hot recommend pairs into one BaseData row of the home list. Both
 * parts have the types of HomeEntity's headLine and hotRecommendList, and both are set by the code
 * that builds the rows.
 */
package com.pritedor.jwj.data.entity;

import java.util.List;

/**
 * Home row: the headline and the hot recommends.
 */
public class ListCommendEntity extends BaseData {

    private HeadLinesEntity entity;
    private List<HomeEntity.HotRecommendListBean> recommendListBeans;

    public HeadLinesEntity getEntity() {
        return entity;
    }

    public void setEntity(HeadLinesEntity entity) {
        this.entity = entity;
    }

    public List<HomeEntity.HotRecommendListBean> getRecommendListBeans() {
        return recommendListBeans;
    }

    public void setRecommendListBeans(List<HomeEntity.HotRecommendListBean> recommendListBeans) {
        this.recommendListBeans = recommendListBeans;
    }
}
