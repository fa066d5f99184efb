/*
 * Wraps the product details answer: the product, the banner and detail image lists, and a RiseBean
 * with the month's price figures. All nested beans are read-only.
 */
package com.pritedor.jwj.data.entity;

import java.util.List;

/**
 * A product with its banner images, detail images and price movement.
 */
public class GoodDetailsEntity {

    private GoodEntity product;
    private List<LunBoBean> lunBo;
    private List<ImgsBean> productImgs;
    private RiseBean riseData;

    public GoodEntity getProduct() {
        return product;
    }

    public List<LunBoBean> getLunBo() {
        return lunBo;
    }

    public List<ImgsBean> getProductImgs() {
        return productImgs;
    }

    public RiseBean getRiseData() {
        return riseData;
    }

    /**
     * A banner image.
     */
    public static class LunBoBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * A detail image.
     */
    public static class ImgsBean {

        /**
         * Same shape as LunBoBean. The two types only keep banner images and detail images apart.
         */
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * The month's price range, sales and rise in percent.
     */
    public static class RiseBean {

        private double minPrice;
        private double maxPrice;
        /**
         * Already a percent, so a value of 3.5 means a 3.5% rise, not 350%.
         */
        private double monthIncrease;
        private int salesQuantity;

        public double getMinPrice() {
            return minPrice;
        }

        public double getMaxPrice() {
            return maxPrice;
        }

        public double getMonthIncrease() {
            return monthIncrease;
        }

        public int getSalesQuantity() {
            return salesQuantity;
        }
    }
}
