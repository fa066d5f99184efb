/*
 * The home page answer in one object: carousel banners, wine types, one headline, the hot
 * recommends, and a HomePageEntity holding the first page of popular goods. The List* row classes
 * split these parts into rows. ListWineTypeEntity holds WinelListBean, and ListCommendEntity holds
 * the headline together with the HotRecommendListBean pairs.
 */
package com.pritedor.jwj.data.entity;

import java.util.List;

/**
 * The home page: banners, wine types, the headline, hot recommends and the first page of popular goods.
 */
public class HomeEntity {

    private List<BannerEntity> carouselList;
    private List<WinelListBean> winelList;
    private HeadLinesEntity headLine;
    private List<HotRecommendListBean> hotRecommendList;
    private HomePageEntity homePage;

    public List<BannerEntity> getCarouselList() {
        return carouselList;
    }

    public List<WinelListBean> getWinelList() {
        return winelList;
    }

    public HeadLinesEntity getHeadLine() {
        return headLine;
    }

    public List<HotRecommendListBean> getHotRecommendList() {
        return hotRecommendList;
    }

    public HomePageEntity getHomePage() {
        return homePage;
    }

    /**
     * A wine type.
     */
    public static class WinelListBean {

        private String imgUrl;
        private String title;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * A pair of hot recommends.
     */
    public static class HotRecommendListBean {

        /**
         * imgUrl goes with transferUrl, and secImgUrl with secTransferUrl. Each pair is one
         * recommend, and the bean holds two side by side.
         */
        private String imgUrl;
        private String secImgUrl;
        private String transferUrl;
        private String secTransferUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        /**
         * Unlike the rest of HomeEntity, this bean has setters, so a pair can be built or changed
         * on the client.
         */
        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getSecImgUrl() {
            return secImgUrl;
        }

        public void setSecImgUrl(String secImgUrl) {
            this.secImgUrl = secImgUrl;
        }

        public String getTransferUrl() {
            return transferUrl;
        }

        public void setTransferUrl(String transferUrl) {
            this.transferUrl = transferUrl;
        }

        public String getSecTransferUrl() {
            return secTransferUrl;
        }

        public void setSecTransferUrl(String secTransferUrl) {
            this.secTransferUrl = secTransferUrl;
        }
    }
}
