/*
 * Holds one category record as a plain mutable bean. The no-argument constructor leaves categoryId
 * at 0 and every string null. The eight-argument constructor sets all fields in declaration order.
 * No getter or setter checks, copies or converts its value, so any null or text passed in comes
 * back unchanged.
 */
package com.greendao.model;

/**
 * description：资讯分类
 */
public class Category {

    /**
     * The only numeric field; categoryParentId beside it is a String, so comparing a child's
     * parent with another category's id needs a conversion between the two types.
     */
    private int categoryId;
    private String categoryParentId;
    private String categoryName;
    /**
     * isEnabled and sortBy are stored as text, not as a boolean or a number, so callers must
     * compare them as strings; this class never parses them.
     */
    private String isEnabled;
    private String sortBy;
    private String createBy;
    private String lastUpdateBy;
    private String operationType;

    public Category() {
    }

    public Category(int categoryId, String categoryParentId, String categoryName, String isEnabled, String sortBy, String createBy, String lastUpdateBy, String operationType) {
        this.categoryId = categoryId;
        this.categoryParentId = categoryParentId;
        this.categoryName = categoryName;
        this.isEnabled = isEnabled;
        this.sortBy = sortBy;
        this.createBy = createBy;
        this.lastUpdateBy = lastUpdateBy;
        this.operationType = operationType;
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryParentId() {
        return this.categoryParentId;
    }

    public void setCategoryParentId(String categoryParentId) {
        this.categoryParentId = categoryParentId;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getIsEnabled() {
        return this.isEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getSortBy() {
        return this.sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public String getCreateBy() {
        return this.createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getLastUpdateBy() {
        return this.lastUpdateBy;
    }

    public void setLastUpdateBy(String lastUpdateBy) {
        this.lastUpdateBy = lastUpdateBy;
    }

    public String getOperationType() {
        return this.operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

}
