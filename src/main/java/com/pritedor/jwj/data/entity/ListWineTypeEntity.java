/*
 * Puts the home page's wine types into the home list as one BaseData row, set by the code that
 * builds the rows.
 */
package com.pritedor.jwj.data.entity;

import java.util.List;

/**
 * Home row: the wine types.
 */
public class ListWineTypeEntity extends BaseData {

    private List<HomeEntity.WinelListBean> winelListBeans;

    public List<HomeEntity.WinelListBean> getWinelListBeans() {
        return winelListBeans;
    }

    public void setWinelListBeans(List<HomeEntity.WinelListBean> winelListBeans) {
        this.winelListBeans = winelListBeans;
    }
}
