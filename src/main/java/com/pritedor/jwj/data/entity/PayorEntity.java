/*
 * Holds a single string identifier, orderPayOffineId, through one getter and one setter.
 */
package com.pritedor.jwj.data.entity;

public class PayorEntity {

    private String orderPayOffineId;

    public String getOrderPayOffineId() {
        return orderPayOffineId;
    }

    public void setOrderPayOffineId(String orderPayOffineId) {
        this.orderPayOffineId = orderPayOffineId;
    }
}
