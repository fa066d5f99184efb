/*
 * Joins the mall's head ad, middle ad and new products into one BaseData row of the mall list. All
 * three parts are set after the answer is read, and each stays null until its setter runs.
 */
package com.pritedor.jwj.data.entity;

import java.util.List;

/**
 * Mall row: the head and middle ads and the new products.
 */
public class ListMallHeadEntity extends BaseData {

    private MallCommendEntity.HeadDataBean headDataBean;
    private MallCommendEntity.MiddleDataBean middleDataBean;
    /**
     * Uses WineTypeEntity, the same item type as ListMallListEntity's recommended goods.
     */
    private List<WineTypeEntity> newProduct;

    public MallCommendEntity.HeadDataBean getHeadDataBean() {
        return headDataBean;
    }

    public void setHeadDataBean(MallCommendEntity.HeadDataBean headDataBean) {
        this.headDataBean = headDataBean;
    }

    public MallCommendEntity.MiddleDataBean getMiddleDataBean() {
        return middleDataBean;
    }

    public void setMiddleDataBean(MallCommendEntity.MiddleDataBean middleDataBean) {
        this.middleDataBean = middleDataBean;
    }

    public List<WineTypeEntity> getNewProduct() {
        return newProduct;
    }

    public void setNewProduct(List<WineTypeEntity> newProduct) {
        this.newProduct = newProduct;
    }
}
