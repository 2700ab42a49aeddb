/*
 * Models a page of the news list reply and converts stored news back into list entries.
 * NewsListInfo wraps a NewsResult, which carries the paging numbers maxPage and pageNum along with
 * that page's News items. ChangeTpye builds a News from a ZX_Data_Location, copying the stored
 * article fields and turning up to three picture strings into NewCover objects. News holds both
 * article and ad fields, with isAd marking ads, so ads can sit in the same items list as articles.
 */
package com.caldara.sytania.home_page.information.m;

import com.greendao.model.ZX_Data_Location;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表 (Gson model of the news list reply: {error, result:{maxPage, pageNum, items:[…]}})
 */
public class NewsListInfo {

    private boolean error;
    /**
     * Null when the reply has no result. Reaching the items through getResult().getItems()
     * therefore needs a null check at each level.
     */
    private NewsResult result;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public NewsResult getResult() {
        return result;
    }

    public void setResult(NewsResult result) {
        this.result = result;
    }

    /**
     * 本地保存的新闻转成列表新闻 (the reverse of ZX_Data_Location.ChangeType(News))
     */
    public static News ChangeTpye(ZX_Data_Location zx) {
        // Copies more than HeadNewsInfo.ChangeTpye: it adds regionParentId, isLooked and
        // categoryName. Summary, content, reporterName, isLike, collectionId and every ad field
        // keep their defaults, so a rebuilt entry is never an ad.
        News news = new News();
        news.setArticleId(zx.getArticleId());
        news.setCategoryId(zx.getCategoryId());
        news.setRegionId(zx.getRegionId());
        news.setRegionParentId(zx.getRegionParentId());
        news.setRun(zx.isRun());
        news.setLooked(zx.isLooked());
        news.setCategoryName(zx.getCategoryName());
        news.setTitle(zx.getTitle());
        news.setLikeCount(zx.getLikeCount());
        news.setCommentCount(zx.getCommentCount());
        news.setLookCount(zx.getLookCount());
        news.setCreateTime(zx.getCreateTime());
        news.setLastUpdateTime(zx.getLastUpdateTime());
        List<NewCover> cover = new ArrayList<>();
        // Null pictures are dropped without leaving gaps. pic1 = "x", pic2 = null and pic3 = "z"
        // give covers [x, z], so a cover's index does not show which stored slot it came from.
        for (String pic : new String[]{zx.getPic1(), zx.getPic2(), zx.getPic3()}) {
            if (pic != null) {
                NewCover newCover = new NewCover();
                newCover.setUrl(pic);
                cover.add(newCover);
            }
        }
        // The cover list is never null after this method; it is only empty when all three pictures
        // are null.
        news.setCover(cover);
        return news;
    }

    public static class NewsResult {
        /**
         * maxPage and pageNum are stored as received. Nothing here checks that pageNum stays
         * within maxPage or that either is above zero.
         */
        private int maxPage;
        private int pageNum;
        /**
         * setItems stores the given reference rather than a copy, so later changes to that list
         * show through getItems.
         */
        private List<News> items;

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

        public List<News> getItems() {
            return items;
        }

        public void setItems(List<News> items) {
            this.items = items;
        }
    }

    /**
     * One list entry, either an article or an ad. isAd decides which group of fields holds the
     * data. Compared with HeadNews, the ad group here adds adShowType.
     */
    public static class News {
        private int articleId;
        private int categoryId;
        private String regionId;
        private String regionParentId;
        private boolean isRun;
        private boolean isLooked;
        private String categoryName;
        private String articleModelName;
        private String videoId;
        private String title;
        private String summary;
        private String content;
        private String album;
        private String batchName;
        private String reporterName;
        private String deleteCover;
        /**
         * The counts are strings, so a missing key leaves null rather than 0, and display code
         * must allow for that.
         */
        private String likeCount;
        private String commentCount;
        private String lookCount;
        private boolean isLike;
        private String collectionId;
        private String createTime;
        private String lastUpdateTime;
        private List<NewCover> cover;

        //广告字段
        private boolean isAd;
        private int advertiseMentId;
        /**
         * adShowType is an int whose values are not defined in this class; it defaults to 0 when
         * absent.
         */
        private int adShowType;
        private String adContentImg;
        private String adTitle;
        private String adOpenData;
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

        public String getRegionParentId() {
            return regionParentId;
        }

        public void setRegionParentId(String regionParentId) {
            this.regionParentId = regionParentId;
        }

        public boolean isRun() {
            return isRun;
        }

        public void setRun(boolean run) {
            isRun = run;
        }

        public boolean isLooked() {
            return isLooked;
        }

        public void setLooked(boolean looked) {
            isLooked = looked;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getArticleModelName() {
            return articleModelName;
        }

        public void setArticleModelName(String articleModelName) {
            this.articleModelName = articleModelName;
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

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAlbum() {
            return album;
        }

        public void setAlbum(String album) {
            this.album = album;
        }

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public String getReporterName() {
            return reporterName;
        }

        public void setReporterName(String reporterName) {
            this.reporterName = reporterName;
        }

        public String getDeleteCover() {
            return deleteCover;
        }

        public void setDeleteCover(String deleteCover) {
            this.deleteCover = deleteCover;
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

        public boolean isLike() {
            return isLike;
        }

        public void setLike(boolean like) {
            isLike = like;
        }

        public String getCollectionId() {
            return collectionId;
        }

        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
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

        public List<NewCover> getCover() {
            return cover;
        }

        public void setCover(List<NewCover> cover) {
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

        public int getAdShowType() {
            return adShowType;
        }

        public void setAdShowType(int adShowType) {
            this.adShowType = adShowType;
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

        @Override
        public String toString() {
            // Lists only the ids, the title and the isRun and isAd flags. Counts, text bodies and
            // covers are left out.
            return "News{" +
                    "articleId=" + articleId +
                    ", categoryId=" + categoryId +
                    ", regionId='" + regionId + '\'' +
                    ", articleModelName='" + articleModelName + '\'' +
                    ", videoId='" + videoId + '\'' +
                    ", title='" + title + '\'' +
                    ", isRun=" + isRun +
                    ", isAd=" + isAd +
                    '}';
        }
    }

    /**
     * Has the same shape as HeadNews.Cover but is a separate type, so a list of one cannot be
     * passed where the other is expected.
     */
    public static class NewCover {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
