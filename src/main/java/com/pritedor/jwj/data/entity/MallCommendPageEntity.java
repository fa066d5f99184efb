/*
 * Read-only answer for a further page of the mall's recommended goods, kept in a BottomDataBean.
 */
package com.pritedor.jwj.data.entity;

/**
 * A further page of the mall's recommended goods.
 */
public class MallCommendPageEntity {

    private MallCommendEntity.BottomDataBean bottomData;

    public MallCommendEntity.BottomDataBean getBottomData() {
        return bottomData;
    }
}
