/*
 * Carries a count named wineBarnTypeCount next to a list of WineBarnListBean entries, each an id,
 * an image string and a product name, all behind plain accessors.
 */
package com.pritedor.jwj.data.entity;

import java.util.List;

public class MineBarnEntity {

    /**
     * Stored separately from the list, so it need not equal wineBarnList.size(); nothing here
     * keeps the two in step.
     */
    private int wineBarnTypeCount;
    private List<WineBarnListBean> wineBarnList;

    public int getWineBarnTypeCount() {
        return wineBarnTypeCount;
    }

    public void setWineBarnTypeCount(int wineBarnTypeCount) {
        this.wineBarnTypeCount = wineBarnTypeCount;
    }

    public List<WineBarnListBean> getWineBarnList() {
        return wineBarnList;
    }

    public void setWineBarnList(List<WineBarnListBean> wineBarnList) {
        this.wineBarnList = wineBarnList;
    }

    public static class WineBarnListBean {

        private String wineBarnId;
        /**
         * Named imgUrl, whereas the similar BarnDataBean in MineEntity names its image field
         * thumbImg, so the two types are not interchangeable.
         */
        private String imgUrl;
        private String productName;

        public String getWineBarnId() {
            return wineBarnId;
        }

        public void setWineBarnId(String wineBarnId) {
            this.wineBarnId = wineBarnId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }
}
