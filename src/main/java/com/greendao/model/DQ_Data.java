/*
 * Holds one region as an id, a parent id, a name, sort letters, a level and a sort position, read
 * and written through getters and setters. DQ_DataDao stores these six fields in the DQ__DATA
 * table in this same order.
 */
package com.greendao.model;

/**
 * description：地区
 */
public class DQ_Data {
    /**
     * regionId is a String while regionParentId is an int, so linking a child to its parent needs
     * a conversion.
     */
    private String regionId;

    // ParentID
    private int regionParentId;

    // 名称
    private String regionName;

    // 首字母
    private String sortLetters;

    // 层级
    private int level;

    // 排序ID
    private int sortBy;

    public DQ_Data() {
    }

    /**
     * Sets only the name; regionId and sortLetters stay null and the ints stay 0.
     */
    public DQ_Data(String regionName) {
        this.regionName = regionName;
    }

    /**
     * Argument order matches the column order DQ_DataDao reads in readEntity.
     */
    public DQ_Data(String regionId, int regionParentId, String regionName, String sortLetters, int level, int sortBy) {
        this.regionId = regionId;
        this.regionParentId = regionParentId;
        this.regionName = regionName;
        this.sortLetters = sortLetters;
        this.level = level;
        this.sortBy = sortBy;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public int getRegionParentId() {
        return regionParentId;
    }

    public void setRegionParentId(int regionParentId) {
        this.regionParentId = regionParentId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getSortBy() {
        return sortBy;
    }

    public void setSortBy(int sortBy) {
        this.sortBy = sortBy;
    }

    @Override
    public String toString() {
        // Strings are single-quoted and ints are not; a null name prints as regionName='null'.
        return "DQ_Data{" +
                "regionId='" + regionId + '\'' +
                ", regionParentId=" + regionParentId +
                ", regionName='" + regionName + '\'' +
                ", sortLetters='" + sortLetters + '\'' +
                ", level=" + level +
                ", sortBy=" + sortBy +
                '}';
    }
}
