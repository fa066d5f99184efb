/*
 * A BaseData row of popular goods that grows as pages load. setPopularGoodsEntities sets the first
 * list, and addMorePopularData appends to it in place.
 */
package com.pritedor.jwj.data.entity;

import java.util.List;

/**
 * Home row: the popular goods; later pages are appended to the same list.
 */
public class ListPopularGoodsEntity extends BaseData {

    private List<PopularGoodsEntity> popularGoodsEntities;

    public List<PopularGoodsEntity> getPopularGoodsEntities() {
        return popularGoodsEntities;
    }

    public void setPopularGoodsEntities(List<PopularGoodsEntity> popularGoodsEntities) {
        this.popularGoodsEntities = popularGoodsEntities;
    }

    public void addMorePopularData(List<PopularGoodsEntity> more) {
        // Throws NullPointerException if no list was set first. The list that was set must also
        // accept addAll.
        popularGoodsEntities.addAll(more);
    }
}
