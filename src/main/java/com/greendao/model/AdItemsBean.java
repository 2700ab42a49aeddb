/*
 * Holds one advertisement record as plain mutable fields with a getter and setter each, so it can
 * be built in one call through the all-argument constructor, or built empty and then filled by
 * setters. AdItemsBeanDao persists it: its constructor call and setter-based readEntity load rows
 * into it, and its bindValues reads it back out through the getters, including getIsEnabled.
 * Nothing here checks or converts values; each setter stores exactly what it gets.
 */
package com.greendao.model;

/**
 * Every numeric and boolean field is a primitive, so an unset value reads as 0 or false and cannot
 * be told apart from a stored zero; only the String fields can be null.
 */
public class AdItemsBean{
    /**
     * Stored in a UNIQUE NOT NULL column, so two beans with the same value cannot both be inserted
     * into the table.
     */
    private int advertiseMentId;
    private String advertiser;
    private String headimg;
    private String title;
    private int firstCategory;
    private int secondCategory;
    private String categoryName;
    private int placeCategory;
    private String contentImg;
    private String url;
    private String content;
    private String explain;
    /**
     * Written to the database as 1 or 0 and read back as true for any nonzero value.
     */
    private boolean isEnabled;
    /**
     * Kept as a raw long and written to an INTEGER column unchanged, while createdTime is kept as
     * a String.
     */
    private long beginTime;
    private long endTime;
    private String createdTime;
    private int listIndex;
    private int detailsIndex;
    private int showType;
    private int openType;
    private int lookCount;
    private String openData;
    /**
     * Labels the output ItemsBean and wraps most String fields in single quotes but prints
     * categoryName and url bare; a null field appears as the word null, inside quotes for the
     * quoted fields.
     */
    @Override
    public String toString() {
        return "ItemsBean{" +
                "advertiseMentId=" + advertiseMentId +
                ", advertiser='" + advertiser + '\'' +
                ", headimg='" + headimg + '\'' +
                ", title='" + title + '\'' +
                ", firstCategory=" + firstCategory +
                ", secondCategory=" + secondCategory +
                ", categoryName=" + categoryName +
                ", placeCategory=" + placeCategory +
                ", contentImg='" + contentImg + '\'' +
                ", url=" + url +
                ", content='" + content + '\'' +
                ", explain='" + explain + '\'' +
                ", isEnabled=" + isEnabled +
                ", beginTime=" + beginTime +
                ", endTime=" + endTime +
                ", createdTime='" + createdTime + '\'' +
                ", listIndex=" + listIndex +
                ", detailsIndex=" + detailsIndex +
                ", showType=" + showType +
                ", openType=" + openType +
                ", lookCount=" + lookCount +
                ", openData='" + openData + '\'' +
                '}';
    }

    /**
     * Parameter order matches the table's column order 0 to 21, which AdItemsBeanDao.readEntity
     * relies on when it passes cursor values by position; reordering parameters here would quietly
     * swap same-typed fields such as the int categories or the String texts.
     */
    public AdItemsBean(int advertiseMentId, String advertiser, String headimg, String title, int firstCategory, int secondCategory, String categoryName, int placeCategory, String contentImg, String url, String content, String explain, boolean isEnabled, long beginTime, long endTime, String createdTime, int listIndex, int detailsIndex, int showType, int openType, int lookCount, String openData) {
        this.advertiseMentId = advertiseMentId;
        this.advertiser = advertiser;
        this.headimg = headimg;
        this.title = title;
        this.firstCategory = firstCategory;
        this.secondCategory = secondCategory;
        this.categoryName = categoryName;
        this.placeCategory = placeCategory;
        this.contentImg = contentImg;
        this.url = url;
        this.content = content;
        this.explain = explain;
        this.isEnabled = isEnabled;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.createdTime = createdTime;
        this.listIndex = listIndex;
        this.detailsIndex = detailsIndex;
        this.showType = showType;
        this.openType = openType;
        this.lookCount = lookCount;
        this.openData = openData;
    }

    /**
     * Leaves every field at its default (0, false or null) until setters run.
     */
    public AdItemsBean() {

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

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getFirstCategory() {
        return firstCategory;
    }

    public void setFirstCategory(int firstCategory) {
        this.firstCategory = firstCategory;
    }

    public int getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategory(int secondCategory) {
        this.secondCategory = secondCategory;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getPlaceCategory() {
        return placeCategory;
    }

    public void setPlaceCategory(int placeCategory) {
        this.placeCategory = placeCategory;
    }

    public String getContentImg() {
        return contentImg;
    }

    public void setContentImg(String contentImg) {
        this.contentImg = contentImg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    /**
     * Returns the same field as getIsEnabled below; the DAO binds through getIsEnabled.
     */
    public boolean isIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public int getListIndex() {
        return listIndex;
    }

    public void setListIndex(int listIndex) {
        this.listIndex = listIndex;
    }

    public int getDetailsIndex() {
        return detailsIndex;
    }

    public void setDetailsIndex(int detailsIndex) {
        this.detailsIndex = detailsIndex;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public int getLookCount() {
        return lookCount;
    }

    public void setLookCount(int lookCount) {
        this.lookCount = lookCount;
    }

    /**
     * Second accessor for isEnabled; AdItemsBeanDao.bindValues calls this one to write the 1 or 0
     * flag.
     */
    public boolean getIsEnabled() {
        return this.isEnabled;
    }

    public String getOpenData() {
        return this.openData;
    }

    /**
     * Null is allowed and ends up as a NULL OPEN_DATA column, since bindValues skips binding null
     * strings.
     */
    public void setOpenData(String openData) {
        this.openData = openData;
    }
}
