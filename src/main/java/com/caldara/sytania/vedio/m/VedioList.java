package com.caldara.sytania.vedio.m;

import java.util.List;

/**
 * 视频列表 (Gson model of the CXSTFY reply: {error, result:{maxPage, pageNum, items:[…]}}); the ad
 * fields are filled by AdDataModel.changeDatasVedio, not by the server.
 */
public class VedioList {

    private boolean error;
    private ResultBean result;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private int maxPage;
        private int pageNum;
        private List<ItemsBean> items;

        public int getMaxPage() {
            return maxPage;
        }

        public void setMaxPage(int maxPage) {
            this.maxPage = maxPage;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {
            private int articleId;
            private String videoId;
            private String title;
            private int lookCount;
            private int commentCount;
            private List<CoverBean> cover;

            //广告字段
            private boolean isAd;
            private int advertiseMentId;
            private String advertiser;
            private String adHeadimg;
            private String adCreatedTime;
            private String adContentImg;
            private String adOpenData;
            private int adShowType;
            private String adTitle;
            private String adContent;
            private int adListIndex;

            public int getArticleId() {
                return articleId;
            }

            public void setArticleId(int articleId) {
                this.articleId = articleId;
            }

            public String getVideoId() {
                return videoId;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getLookCount() {
                return lookCount;
            }

            public void setLookCount(int lookCount) {
                this.lookCount = lookCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public List<CoverBean> getCover() {
                return cover;
            }

            public void setCover(List<CoverBean> cover) {
                this.cover = cover;
            }

            public boolean isAd() {
                return isAd;
            }

            public void setAd(boolean ad) {
                isAd = ad;
            }

            public int getAdvertiseMentId() {
                return advertiseMentId;
            }

            public void setAdvertiseMentId(int advertiseMentId) {
                this.advertiseMentId = advertiseMentId;
            }

            public String getAdvertiser() {
                return advertiser;
            }

            public void setAdvertiser(String advertiser) {
                this.advertiser = advertiser;
            }

            public String getAdHeadimg() {
                return adHeadimg;
            }

            public void setAdHeadimg(String adHeadimg) {
                this.adHeadimg = adHeadimg;
            }

            public String getAdCreatedTime() {
                return adCreatedTime;
            }

            public void setAdCreatedTime(String adCreatedTime) {
                this.adCreatedTime = adCreatedTime;
            }

            public String getAdContentImg() {
                return adContentImg;
            }

            public void setAdContentImg(String adContentImg) {
                this.adContentImg = adContentImg;
            }

            public String getAdOpenData() {
                return adOpenData;
            }

            public void setAdOpenData(String adOpenData) {
                this.adOpenData = adOpenData;
            }

            public int getAdShowType() {
                return adShowType;
            }

            public void setAdShowType(int adShowType) {
                this.adShowType = adShowType;
            }

            public String getAdTitle() {
                return adTitle;
            }

            public void setAdTitle(String adTitle) {
                this.adTitle = adTitle;
            }

            public String getAdContent() {
                return adContent;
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
                return "ItemsBean{articleId=" + articleId + ", videoId='" + videoId + "', title='" + title
                        + "', isAd=" + isAd + ", adListIndex=" + adListIndex + "}";
            }

            public static class CoverBean {
                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
