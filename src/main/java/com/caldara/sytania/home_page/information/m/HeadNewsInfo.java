/*
 * Holds the headline reply, an error flag and a list of HeadNews, and rebuilds a HeadNews from a
 * locally stored ZX_Data_Location. ChangeTpye copies the stored article fields one by one. It also
 * turns up to three stored picture strings into Cover objects, taken in pic1, pic2, pic3 order.
 * HeadNews carries both article fields and ad fields, so one result list can mix articles and ads,
 * with isAd telling them apart.
 */
package com.caldara.sytania.home_page.information.m;

import com.greendao.model.ZX_Data_Location;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻轮播图 (Gson model of the headline reply: {error, result:[…]})
 */
public class HeadNewsInfo {

    /**
     * Defaults to false when the reply does not set it.
     */
    private boolean error;
    /**
     * Null when the reply has no result; nothing in this class replaces that null with an empty
     * list.
     */
    private List<HeadNews> result;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public List<HeadNews> getResult() {
        return result;
    }

    public void setResult(List<HeadNews> result) {
        this.result = result;
    }

    /**
     * 本地保存的新闻转成轮播图新闻 (the reverse of ZX_Data_Location.ChangeType(HeadNews))
     */
    public static HeadNews ChangeTpye(ZX_Data_Location zx) {
        // Only fields that ZX_Data_Location stores are copied. videoId and every ad field keep
        // their defaults (null, false or 0), so a rebuilt entry never reads as an ad.
        HeadNews news = new HeadNews();
        news.setArticleId(zx.getArticleId());
        news.setCategoryId(zx.getCategoryId());
        news.setRegionId(zx.getRegionId());
        news.setRun(zx.isRun());
        news.setTitle(zx.getTitle());
        news.setLikeCount(zx.getLikeCount());
        news.setCommentCount(zx.getCommentCount());
        news.setLookCount(zx.getLookCount());
        news.setCreateTime(zx.getCreateTime());
        news.setLastUpdateTime(zx.getLastUpdateTime());
        List<HeadNews.Cover> cover = new ArrayList<>();
        // Null pictures are skipped but order is kept. With pic1 = null, pic2 = "a" and pic3 =
        // "b", the covers are [a, b], so the first cover is not always pic1.
        for (String pic : new String[]{zx.getPic1(), zx.getPic2(), zx.getPic3()}) {
            if (pic != null) {
                HeadNews.Cover newCover = new HeadNews.Cover();
                newCover.setUrl(pic);
                cover.add(newCover);
            }
        }
        // The cover list is never null here; it is empty when all three stored pictures are null.
        news.setCover(cover);
        return news;
    }

    /**
     * One headline entry. The same class serves for articles and ads, with isAd set for ads.
     */
    public static class HeadNews {
        /**
         * The class note marks this as a Gson model, and Gson's default mapping goes by field
         * name. Renaming a field therefore leaves it unset without any error.
         */
        private int articleId;
        private int categoryId;
        private String regionId;
        private boolean isRun;
        private String videoId;
        private String title;
        /**
         * The counts are strings, unlike the int counts in InfoDetails. A missing key leaves null,
         * and arithmetic needs parsing first.
         */
        private String likeCount;
        private String commentCount;
        private String lookCount;
        private String createTime;
        private String lastUpdateTime;
        private List<Cover> cover;

        //广告字段
        private boolean isAd;
        private int advertiseMentId;
        private String adContentImg;
        private String adTitle;
        private String adOpenData;
        /**
         * adListIndex is only stored. Nothing in this class uses it to place the entry in the
         * result list.
         */
        private int adListIndex;

        public int getArticleId() {
            return articleId;
        }

        public void setArticleId(int articleId) {
            this.articleId = articleId;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getRegionId() {
            return regionId;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public boolean isRun() {
            return isRun;
        }

        public void setRun(boolean run) {
            isRun = run;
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

        public String getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public String getLookCount() {
            return lookCount;
        }

        public void setLookCount(String lookCount) {
            this.lookCount = lookCount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public List<Cover> getCover() {
            return cover;
        }

        public void setCover(List<Cover> cover) {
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

        public String getAdContentImg() {
            return adContentImg;
        }

        public void setAdContentImg(String adContentImg) {
            this.adContentImg = adContentImg;
        }

        public String getAdTitle() {
            return adTitle;
        }

        public void setAdTitle(String adTitle) {
            this.adTitle = adTitle;
        }

        public String getAdOpenData() {
            return adOpenData;
        }

        public void setAdOpenData(String adOpenData) {
            this.adOpenData = adOpenData;
        }

        public int getAdListIndex() {
            return adListIndex;
        }

        public void setAdListIndex(int adListIndex) {
            this.adListIndex = adListIndex;
        }

        /**
         * One cover picture. ChangeTpye fills url with the stored picture string exactly as given,
         * adding no prefix.
         */
        public static class Cover {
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
