/*
 * Holds one category record as a mutable bean with an int id, a text parent id and name, an
 * enabled flag, a sort value, the two int fields createBy and lastUpdateBy, and an operation type,
 * filled by the eight-argument constructor or by setters.
 */
package com.greendao.model;

/**
 * description：资讯分类（频道）
 */
public class ZX_Data {

    private int categoryId;
    /**
     * Typed String while categoryId is an int, so comparing a child's parent id with a parent's id
     * needs a conversion.
     */
    private String categoryParentId;
    private String categoryName;
    /**
     * Read through getIsEnabled rather than isEnabled; the getter name keeps the Is prefix of the
     * field.
     */
    private boolean isEnabled;
    /**
     * Kept as a String; no parsing or validation happens in this class.
     */
    private String sortBy;
    private int createBy;
    private int lastUpdateBy;
    /**
     * Free-form string; nothing in this class restricts its values.
     */
    private String operationType;

    public ZX_Data() {
    }

    public ZX_Data(int categoryId, String categoryParentId, String categoryName, boolean isEnabled, String sortBy, int createBy, int lastUpdateBy, String operationType) {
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

    public boolean getIsEnabled() {
        return this.isEnabled;
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getSortBy() {
        return this.sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public int getCreateBy() {
        return this.createBy;
    }

    public void setCreateBy(int createBy) {
        this.createBy = createBy;
    }

    public int getLastUpdateBy() {
        return this.lastUpdateBy;
    }

    public void setLastUpdateBy(int lastUpdateBy) {
        this.lastUpdateBy = lastUpdateBy;
    }

    public String getOperationType() {
        return this.operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

}
