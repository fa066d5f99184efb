/*
 * Read-only pair of the default address and the express fee as text. Check the address for null
 * before using it.
 */
package com.pritedor.jwj.data.entity;

/**
 * The default address, null when there is none, and the express fee.
 */
public class FreightAddressEntity {

    private AddressEntity defaultAdress;
    private String expressFee;

    public AddressEntity getDefaultAdress() {
        return defaultAdress;
    }

    public String getExpressFee() {
        return expressFee;
    }
}
