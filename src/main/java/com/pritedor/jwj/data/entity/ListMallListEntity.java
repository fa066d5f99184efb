/*
 * A BaseData row that grows as pages load. setWineTypeEntities sets the first page, and
 * addMorePageData appends later pages to that same list.
 */
package com.pritedor.jwj.data.entity;

import java.util.List;

/**
 * Mall row: the recommended goods; later pages are appended to the same list.
 */
public class ListMallListEntity extends BaseData {

    private List<WineTypeEntity> wineTypeEntities;

    public List<WineTypeEntity> getWineTypeEntities() {
        return wineTypeEntities;
    }

    public void setWineTypeEntities(List<WineTypeEntity> wineTypeEntities) {
        this.wineTypeEntities = wineTypeEntities;
    }

    public void addMorePageData(List<WineTypeEntity> more) {
        // Throws NullPointerException if no list was set first. The list that was set must also
        // accept addAll.
        wineTypeEntities.addAll(more);
    }
}
