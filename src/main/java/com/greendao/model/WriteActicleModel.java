/*
 * Holds one record as plain fields: a private long id, a public long writeActicleId, an int type,
 * a boolean isCity and twenty String fields. Each field has a getter and setter, and there is a
 * no-argument constructor, a constructor that sets all twenty-four fields in one call, and a
 * toString that prints them all. Nothing is validated or defaulted, so every String may be null
 * and the numbers stay zero until set. Every field except id is public, so callers can read or
 * write them directly and skip the accessors.
 */
package com.greendao.model;

public class WriteActicleModel {
    /**
     * The only private field; getId and setId are the sole way to reach it from outside.
     */
    private long id;
    /**
     * Held separately from id; no method in this class ties the two values together.
     */
    public long writeActicleId;
    public int type;
    /**
     * Reached through two accessor pairs, getIsCity/setIsCity and isCity/setCity, and both pairs
     * read and write this one field.
     */
    public boolean isCity;
    /**
     * Twenty Strings declared in one statement with no initializer, so each stays null until set;
     * the full constructor takes them in this same order.
     */
    public String value, title, newsSource, summary, articleTypeName,
            batchName, batchId, videoCategoryId, videoCategory,
            categoryId, categoryIdName, categoryName, regionId, regionIdName,
            regionParentId, regionParentIdName,reporterId,reporterName,cover,picPaths;

    public String getPicPaths() {
        return picPaths;
    }

    public void setPicPaths(String picPaths) {
        this.picPaths = picPaths;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getReporterName() {
        return reporterName;
    }

    public void setReporterName(String reporterName) {
        this.reporterName = reporterName;
    }

    public String getReporterId() {
        return reporterId;
    }

    public void setReporterId(String reporterId) {
        this.reporterId = reporterId;
    }

    public String getRegionParentIdName() {

        return regionParentIdName;
    }

    public void setRegionParentIdName(String regionParentIdName) {
        this.regionParentIdName = regionParentIdName;
    }

    public String getRegionParentId() {
        return regionParentId;
    }

    public void setRegionParentId(String regionParentId) {
        this.regionParentId = regionParentId;
    }

    public String getRegionIdName() {
        return regionIdName;
    }

    public void setRegionIdName(String regionIdName) {
        this.regionIdName = regionIdName;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryIdName() {
        return categoryIdName;
    }

    public void setCategoryIdName(String categoryIdName) {
        this.categoryIdName = categoryIdName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getVideoCategory() {
        return videoCategory;
    }

    public void setVideoCategory(String videoCategory) {
        this.videoCategory = videoCategory;
    }

    public String getVideoCategoryId() {
        return videoCategoryId;
    }

    public void setVideoCategoryId(String videoCategoryId) {
        this.videoCategoryId = videoCategoryId;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public String getArticleTypeName() {
        return articleTypeName;
    }

    public void setArticleTypeName(String articleTypeName) {
        this.articleTypeName = articleTypeName;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getNewsSource() {
        return newsSource;
    }

    public void setNewsSource(String newsSource) {
        this.newsSource = newsSource;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


    /**
     * Returns the same field as isCity(); the two getters cannot disagree.
     */
    public boolean getIsCity() {
        return this.isCity;
    }
    public void setIsCity(boolean isCity) {
        this.isCity = isCity;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getWriteActicleId() {
        return this.writeActicleId;
    }

    public void setWriteActicleId(long writeActicleId) {
        this.writeActicleId = writeActicleId;
    }

    /**
     * Returns 0 unless setId or the full constructor has given another value.
     */
    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Arguments are assigned by position, the four non-String values first and then the twenty
     * Strings in declaration order. Since all the Strings share one type, swapping two compiles
     * silently and stores each in the other's field; passing title before value, for example, puts
     * the title text into value.
     */
    public WriteActicleModel(long id, long writeActicleId, int type,
                             boolean isCity, String value, String title, String newsSource,
                             String summary, String articleTypeName, String batchName,
                             String batchId, String videoCategoryId, String videoCategory,
                             String categoryId, String categoryIdName, String categoryName,
                             String regionId, String regionIdName, String regionParentId,
                             String regionParentIdName, String reporterId, String reporterName,
                             String cover, String picPaths) {
        this.id = id;
        this.writeActicleId = writeActicleId;
        this.type = type;
        this.isCity = isCity;
        this.value = value;
        this.title = title;
        this.newsSource = newsSource;
        this.summary = summary;
        this.articleTypeName = articleTypeName;
        this.batchName = batchName;
        this.batchId = batchId;
        this.videoCategoryId = videoCategoryId;
        this.videoCategory = videoCategory;
        this.categoryId = categoryId;
        this.categoryIdName = categoryIdName;
        this.categoryName = categoryName;
        this.regionId = regionId;
        this.regionIdName = regionIdName;
        this.regionParentId = regionParentId;
        this.regionParentIdName = regionParentIdName;
        this.reporterId = reporterId;
        this.reporterName = reporterName;
        this.cover = cover;
        this.picPaths = picPaths;
    }

    /**
     * Leaves id, writeActicleId and type at 0, isCity false and every String null; callers fill
     * fields afterwards through setters or direct assignment.
     */
    public WriteActicleModel() {
    }

    public boolean isCity() {
        return isCity;
    }

    /**
     * Second setter for isCity; setIsCity(x) and setCity(x) have the same effect.
     */
    public void setCity(boolean city) {
        isCity = city;
    }

    @Override
    public String toString() {
        // Lists every field in constructor order, with Strings in single quotes; a null title
        // prints as title='null', the same output as the text null.
        return "WriteActicleModel{" +
                "id=" + id +
                ", writeActicleId=" + writeActicleId +
                ", type=" + type +
                ", isCity=" + isCity +
                ", value='" + value + '\'' +
                ", title='" + title + '\'' +
                ", newsSource='" + newsSource + '\'' +
                ", summary='" + summary + '\'' +
                ", articleTypeName='" + articleTypeName + '\'' +
                ", batchName='" + batchName + '\'' +
                ", batchId='" + batchId + '\'' +
                ", videoCategoryId='" + videoCategoryId + '\'' +
                ", videoCategory='" + videoCategory + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", categoryIdName='" + categoryIdName + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", regionId='" + regionId + '\'' +
                ", regionIdName='" + regionIdName + '\'' +
                ", regionParentId='" + regionParentId + '\'' +
                ", regionParentIdName='" + regionParentIdName + '\'' +
                ", reporterId='" + reporterId + '\'' +
                ", reporterName='" + reporterName + '\'' +
                ", cover='" + cover + '\'' +
                ", picPaths='" + picPaths + '\'' +
                '}';
    }
}
