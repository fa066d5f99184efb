/*
 * One row of the province, city and district picker. level says which of the three id and name
 * pairs the row stands for. click is the selection flag the picker flips. Every field but level
 * has a setter, so a row can be built or changed on the client.
 */
package com.pritedor.jwj.data.entity;

/**
 * A province (level 1), city (2) or district (3); click marks the chosen row.
 */
public class AreaEntity {

    /**
     * level has no setter, so it keeps the value the row was read with, 0 if absent.
     */
    private int level;
    /**
     * Starts false. setClick marks or unmarks the chosen row, and nothing here keeps only one row
     * marked at a time.
     */
    private boolean click;
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String districtId;
    private String districtName;

    public int getLevel() {
        return level;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }
}
