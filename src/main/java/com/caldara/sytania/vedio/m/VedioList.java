/*
 * Holds one page of the video list as Gson parses it, with result carrying the page count and the
 * items. Items are read-only apart from the ad fields, which have setters only. An item no setter
 * touched therefore keeps isAd false and the ad values at their defaults, and adListIndex is the
 * only ad value that can be read back.
 */
package com.caldara.sytania.vedio.m;

import java.util.List;

/**
 * 视频列表 (Gson model of the CXSTFY reply: {error, result:{maxPage, items:[…]}}); the ad
 * fields are filled by AdDataModel.changeDatasVedio, not by the server.
 */
public class VedioList {

    /**
     * Gson fills these private fields by reflection, so they need no setters; a key missing from
     * the reply leaves the field at false or null.
     */
    private boolean error;
    private ResultBean result;

    public boolean isError() {
        return error;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * 0 when the key is absent.
         */
        private int maxPage;
        /**
         * Null, not empty, when the reply has no items key, so check it before iterating.
         */
        private List<ItemsBean> items;

        public int getMaxPage() {
            return maxPage;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            /**
             * Ints default to 0 and strings to null when the reply leaves them out.
             */
            private int articleId;
            private String videoId;
            private String title;
            private int lookCount;
            private int commentCount;
            /**
             * A list because the reply gives cover as an array of objects, each holding a url.
             */
            private List<CoverBean> cover;

            //广告字段
            private boolean isAd;
            /**
             * Written through the setters below; on an item no setter touched they stay 0 or null.
             */
            private int advertiseMentId;
            private String advertiser;
            private String adHeadimg;
            private String adCreatedTime;
            private String adContentImg;
            private String adOpenData;
            private int adShowType;
            private String adTitle;
            private String adContent;
            /**
             * The only ad field that has a getter as well as a setter.
             */
            private int adListIndex;

            public int getArticleId() {
                return articleId;
            }

            public String getVideoId() {
                return videoId;
            }

            public String getTitle() {
                return title;
            }

            public int getLookCount() {
                return lookCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public List<CoverBean> getCover() {
                return cover;
            }

            /**
             * Named setAd, not setIsAd; Gson reads fields directly, so the setter's name does not
             * affect parsing.
             */
            public void setAd(boolean ad) {
                isAd = ad;
            }

            public void setAdvertiseMentId(int advertiseMentId) {
                this.advertiseMentId = advertiseMentId;
            }

            public void setAdvertiser(String advertiser) {
                this.advertiser = advertiser;
            }

            public void setAdHeadimg(String adHeadimg) {
                this.adHeadimg = adHeadimg;
            }

            public void setAdCreatedTime(String adCreatedTime) {
                this.adCreatedTime = adCreatedTime;
            }

            public void setAdContentImg(String adContentImg) {
                this.adContentImg = adContentImg;
            }

            public void setAdOpenData(String adOpenData) {
                this.adOpenData = adOpenData;
            }

            public void setAdShowType(int adShowType) {
                this.adShowType = adShowType;
            }

            public void setAdTitle(String adTitle) {
                this.adTitle = adTitle;
            }

            public void setAdContent(String adContent) {
                this.adContent = adContent;
            }

            public int getAdListIndex() {
                return adListIndex;
            }

            public void setAdListIndex(int adListIndex) {
                this.adListIndex = adListIndex;
            }

            @Override
            public String toString() {
                // Leaves out the counts, the covers and all ad fields other than isAd and
                // adListIndex.
                return "ItemsBean{articleId=" + articleId + ", videoId='" + videoId + "', title='" + title
                        + "', isAd=" + isAd + ", adListIndex=" + adListIndex + "}";
            }

            public static class CoverBean {
                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
