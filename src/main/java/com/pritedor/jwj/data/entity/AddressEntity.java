/*
 * Holds one delivery address, with province, city and district each kept as an id and a name.
 * Every field except type is read-only here. Because the class is Serializable, the whole address
 * can be put in an Intent or Bundle.
 */
package com.pritedor.jwj.data.entity;

import java.io.Serializable;

/**
 * A delivery address; type is set on the client to tell the rows of a list apart.
 */
public class AddressEntity extends BaseData implements Serializable {

    private String addressId;
    private String name;
    private String mobile;
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String districtId;
    private String districtName;
    private String detailAddress;
    /**
     * isDefault is an int flag, not a boolean. Compare it by number.
     */
    private int isDefault;
    /**
     * type is the only field with a setter, so it is the one value code can change after the
     * address is read. It stays 0 until set.
     */
    private int type;

    public String getAddressId() {
        return addressId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
