/*
 * Holds one news article as a flat record, which the class comment describes as a table of viewed
 * and liked news, and builds that record from two different feed item types. ChangeTypeNews and
 * ChangeTypeHeadNews turn a list into records by calling the matching ChangeType overload on each
 * item in order. Each overload copies the scalar fields and then flattens up to three cover image
 * URLs into pic1, pic2 and pic3. Counts and times stay strings exactly as the source item gives
 * them. The isRun and isLooked flags each have two getter and setter pairs that read and write the
 * same field.
 */
package com.greendao.model;

import com.caldara.sytania.home_page.information.m.HeadNewsInfo;
import com.caldara.sytania.home_page.information.m.NewsListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 *    看过和喜欢过的新闻表
 */
public class ZX_Data_Location{
    /**
     *  文章id
     */
    private int articleId;
    /**
     *  产品ID
     */
    private int categoryId;
    /**
     *  地点Id
     */
    private String regionId;
    /**
     *  地点的父Id
     */
    private String regionParentId;
    /**
     * Copied from the source item's isRun in both ChangeType overloads; setRun and setIsRun both
     * write this field.
     */
    private boolean isRun;
    /**
     *  true是观看的文章
     */
    private boolean isLooked;
    /**
     *  产品名字:行业名字
     */
    private String categoryName;
    /**
     *  标题
     */
    private String title;
    /**
     *  图片1
     */
    private String pic1;
    /**
     *  图片2
     */
    private String pic2;
    /**
     *  图片3
     */
    private String pic3;
    /**
     *  点赞数
     */
    private String likeCount;
    /**
     *  评论数
     */
    private String commentCount;
    /**
     *  看 数
     */
    private String lookCount;
    /**
     * Both times are copied through from the source item as plain strings and are never parsed or
     * compared here.
     */
    private String createTime;
    private String lastUpdateTime;


    /**
     * The sixteen parameters follow the field declaration order; many neighbours are Strings (pic1
     * to pic3, the three counts, the two times), so swapping two of them still compiles and
     * silently stores values in the wrong fields.
     */
    public ZX_Data_Location(int articleId, int categoryId, String regionId, String regionParentId, boolean isRun, boolean isLooked, String categoryName, String title, String pic1, String pic2, String pic3, String likeCount, String commentCount, String lookCount, String createTime, String lastUpdateTime) {
        this.articleId = articleId;
        this.categoryId = categoryId;
        this.regionId = regionId;
        this.regionParentId = regionParentId;
        this.isRun = isRun;
        this.isLooked = isLooked;
        this.categoryName = categoryName;
        this.title = title;
        this.pic1 = pic1;
        this.pic2 = pic2;
        this.pic3 = pic3;
        this.likeCount = likeCount;
        this.commentCount = commentCount;
        this.lookCount = lookCount;
        this.createTime = createTime;
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * Used by both ChangeType overloads, which then fill the record through setters; any field
     * they skip stays at 0, false or null.
     */
    public ZX_Data_Location() {
    }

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

    /**
     * Reads the same field as getIsRun, so a value set through setIsRun is seen here too.
     */
    public boolean isRun() {
        return isRun;
    }

    public void setRun(boolean run) {
        isRun = run;
    }

    /**
     * Reads the same field as getIsLooked; setLooked and setIsLooked can be used interchangeably.
     */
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public String getPic2() {
        return pic2;
    }

    public void setPic2(String pic2) {
        this.pic2 = pic2;
    }

    public String getPic3() {
        return pic3;
    }

    public void setPic3(String pic3) {
        this.pic3 = pic3;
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

    @Override
    public String toString() {
        return "ZX_Data_Location{" +
                ", articleId=" + articleId +
                ", categoryId=" + categoryId +
                ", regionId=" + regionId +
                ", regionParentId='" + regionParentId + '\'' +
                ", isRun=" + isRun +
                ", isLooked=" + isLooked +
                ", categoryName='" + categoryName + '\'' +
                ", title='" + title + '\'' +
                ", pic1='" + pic1 + '\'' +
                ", pic2='" + pic2 + '\'' +
                ", pic3='" + pic3 + '\'' +
                ", likeCount='" + likeCount + '\'' +
                ", commentCount='" + commentCount + '\'' +
                ", lookCount='" + lookCount + '\'' +
                ", createTime='" + createTime + '\'' +
                ", lastUpdateTime='" + lastUpdateTime + '\'' +
                '}';
    }

    /**
     * 不同数据类型转换
     */
    public static List<ZX_Data_Location> ChangeTypeHeadNews(List<HeadNewsInfo.HeadNews> head_newsS){
        // A null or empty input returns null rather than an empty list, so callers must
        // null-check. For example, an empty list gives null, and a list of two head items gives a
        // new list of two records in the same order.
        List<ZX_Data_Location> location_s = null;
        if (head_newsS!=null && head_newsS.size()>0) {
            location_s = new ArrayList<ZX_Data_Location>();
            for (HeadNewsInfo.HeadNews news : head_newsS) {
                // Resolves to the HeadNews overload of ChangeType, which leaves regionParentId and
                // categoryName null and isLooked false.
                location_s.add(ZX_Data_Location.ChangeType(news));
            }
        }
        return location_s;
    }

    public static List<ZX_Data_Location> ChangeTypeNews(List<NewsListInfo.News> listNews){
        // Same contract as ChangeTypeHeadNews: null for a null or empty list, otherwise one record
        // per item in input order.
        List<ZX_Data_Location> location_s = null;
        if (listNews!=null && listNews.size()>0) {
            location_s = new ArrayList<ZX_Data_Location>();
            for (NewsListInfo.News news : listNews) {
                location_s.add(ZX_Data_Location.ChangeType(news));
            }
        }
        return location_s;
    }

    /**
     * Copies every scalar field from the list item, including regionParentId, categoryName and
     * isLooked, which the HeadNews overload does not take from its source.
     */
    public static ZX_Data_Location ChangeType(NewsListInfo.News news){
        ZX_Data_Location news_location = new ZX_Data_Location();
        news_location.setArticleId(news.getArticleId());
        news_location.setCategoryId(news.getCategoryId());
        news_location.setRegionId(news.getRegionId());
        news_location.setRegionParentId(news.getRegionParentId());
        news_location.setRun(news.isRun());
        news_location.setLooked(news.isLooked());
        news_location.setCategoryName(news.getCategoryName());
        news_location.setTitle(news.getTitle());
        news_location.setLikeCount(news.getLikeCount());
        news_location.setCommentCount(news.getCommentCount());
        news_location.setLookCount(news.getLookCount());
        news_location.setCreateTime(news.getCreateTime());
        news_location.setLastUpdateTime(news.getLastUpdateTime());
        // The three size checks exclude each other, so at most one branch runs. A cover of one
        // entry sets pic1 only. Two entries set pic1 and pic2. Five entries set pic1 to pic3 from
        // the first three URLs, and the rest are dropped. A null or empty cover leaves all three
        // pics null.
        List<NewsListInfo.NewCover> newCover = news.getCover();
        if (newCover!=null){
            if (newCover.size()==1)news_location.setPic1(newCover.get(0).getUrl());
            if (newCover.size()==2){
                news_location.setPic1(newCover.get(0).getUrl());
                news_location.setPic2(newCover.get(1).getUrl());
            }
            if (newCover.size()>=3){
                news_location.setPic1(newCover.get(0).getUrl());
                news_location.setPic2(newCover.get(1).getUrl());
                news_location.setPic3(newCover.get(2).getUrl());
            }
        }
        return news_location;
    }
    /**
     * Mirrors the NewsListInfo.News overload, but three fields get fixed values instead of values
     * read from the head item.
     */
    public static ZX_Data_Location ChangeType(HeadNewsInfo.HeadNews news){
        ZX_Data_Location news_location = new ZX_Data_Location();
        news_location.setArticleId(news.getArticleId());
        news_location.setCategoryId(news.getCategoryId());
        news_location.setRegionId(news.getRegionId());
        // regionParentId and categoryName are set to null and isLooked to false, so a head record
        // never carries them from the source. These are the same values a fresh instance already
        // holds.
        news_location.setRegionParentId(null);
        news_location.setRun(news.isRun());
        news_location.setLooked(false);
        news_location.setCategoryName(null);
        news_location.setTitle(news.getTitle());
        news_location.setLikeCount(news.getLikeCount());
        news_location.setCommentCount(news.getCommentCount());
        news_location.setLookCount(news.getLookCount());
        news_location.setCreateTime(news.getCreateTime());
        news_location.setLastUpdateTime(news.getLastUpdateTime());
        // Applies the same one, two or three-plus cover rule as the other overload, here reading
        // the nested HeadNews.Cover type.
        List<HeadNewsInfo.HeadNews.Cover> newCover = news.getCover();
        if (newCover!=null){
            if (newCover.size()==1)news_location.setPic1(newCover.get(0).getUrl());
            if (newCover.size()==2){
                news_location.setPic1(newCover.get(0).getUrl());
                news_location.setPic2(newCover.get(1).getUrl());
            }
            if (newCover.size()>=3){
                news_location.setPic1(newCover.get(0).getUrl());
                news_location.setPic2(newCover.get(1).getUrl());
                news_location.setPic3(newCover.get(2).getUrl());
            }
        }
        return news_location;
    }

    /**
     * A second getter for isLooked, alongside isLooked(); both return the same field.
     */
    public boolean getIsLooked() {
        return this.isLooked;
    }

    /**
     * Writes the same field as setLooked, so either setter changes what both getters return.
     */
    public void setIsLooked(boolean isLooked) {
        this.isLooked = isLooked;
    }

    /**
     * A second getter for isRun, alongside isRun(); both read one field.
     */
    public boolean getIsRun() {
        return this.isRun;
    }

    /**
     * Writes the same field as setRun; the last call through either setter wins.
     */
    public void setIsRun(boolean isRun) {
        this.isRun = isRun;
    }
}
