/*
 * Holds one read-only list of popular goods, the page that HomeEntity carries.
 */
package com.pritedor.jwj.data.entity;

import java.util.List;

/**
 * A page of popular goods.
 */
public class HomePageEntity {

    private List<PopularGoodsEntity> list;

    public List<PopularGoodsEntity> getList() {
        return list;
    }
}
