/*
 * A mutable record for one row of the FOLLOW__ITEM table, which Follow_ItemDao loads and stores.
 * It holds the same twelve fields, in the same order, as Fans_Item: three integer ids, a creation
 * time as text, four user or company strings, a reporter id, two counters and a boolean flag. The
 * DAO builds it with the full constructor when reading a row, or updates an existing one through
 * the setters, and reads every field through the getters when writing. Nothing here checks values
 * or defines a key.
 */
package com.greendao.model;

public class  Follow_Item {


    /**
     * Stored in ATTENTION_ID, which FOLLOW__ITEM declares UNIQUE, so the table can hold only one
     * row per value.
     */
    int attentionId;
    int userId;
    int attentionUserId;

    /**
     * Treated as plain text; no date parsing happens here or in the DAO, and null is written as
     * SQL NULL.
     */
    String creationTime;

    String userPicture;
    String userDescription;
    String userAlias;
    int reporterId;
    String companyName;
    int attentionCount;
    int fansCount;
    /**
     * Written by the DAO as integer 1 or 0 and rebuilt as true whenever the stored number is
     * nonzero.
     */
    boolean isAttention;

    /**
     * Arguments follow column positions 0 to 11, which Follow_ItemDao.readEntity supplies by
     * position, so swapping two String or int parameters would load values into the wrong fields
     * without any error.
     */
    public Follow_Item(int attentionId, int userId, int attentionUserId,
            String creationTime, String userPicture, String userDescription,
            String userAlias, int reporterId, String companyName,
            int attentionCount, int fansCount, boolean isAttention) {
        this.attentionId = attentionId;
        this.userId = userId;
        this.attentionUserId = attentionUserId;
        this.creationTime = creationTime;
        this.userPicture = userPicture;
        this.userDescription = userDescription;
        this.userAlias = userAlias;
        this.reporterId = reporterId;
        this.companyName = companyName;
        this.attentionCount = attentionCount;
        this.fansCount = fansCount;
        this.isAttention = isAttention;
    }

    /**
     * Starts with zeros, nulls and false. The DAO's three-argument readEntity can then fill every
     * field from a cursor row.
     */
    public Follow_Item() {
    }

    /**
     * The getter and setter pairs below appear in reverse column order; the order has no effect,
     * because the DAO calls each accessor by name.
     */
    public boolean getIsAttention() {
        return this.isAttention;
    }

    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    public int getFansCount() {
        return this.fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getAttentionCount() {
        return this.attentionCount;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getReporterId() {
        return this.reporterId;
    }

    public void setReporterId(int reporterId) {
        this.reporterId = reporterId;
    }

    public String getUserAlias() {
        return this.userAlias;
    }

    public void setUserAlias(String userAlias) {
        this.userAlias = userAlias;
    }

    public String getUserDescription() {
        return this.userDescription;
    }

    public void setUserDescription(String userDescription) {
        this.userDescription = userDescription;
    }

    public String getUserPicture() {
        return this.userPicture;
    }

    public void setUserPicture(String userPicture) {
        this.userPicture = userPicture;
    }

    public String getCreationTime() {
        return this.creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public int getAttentionUserId() {
        return this.attentionUserId;
    }

    public void setAttentionUserId(int attentionUserId) {
        this.attentionUserId = attentionUserId;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getAttentionId() {
        return this.attentionId;
    }

    public void setAttentionId(int attentionId) {
        this.attentionId = attentionId;
    }
    
    /**
     * Strings are wrapped in single quotes and nulls print as 'null', so companyName == null shows
     * ", companyName='null'" and cannot be told apart from that literal text.
     */
    @Override
    public String toString() {
        return "Follow_Item{" +
                "attentionId=" + attentionId +
                ", userId=" + userId +
                ", attentionUserId=" + attentionUserId +
                ", creationTime='" + creationTime + '\'' +
                ", userPicture='" + userPicture + '\'' +
                ", userDescription='" + userDescription + '\'' +
                ", userAlias='" + userAlias + '\'' +
                ", reporterId=" + reporterId +
                ", companyName='" + companyName + '\'' +
                ", attentionCount=" + attentionCount +
                ", fansCount=" + fansCount +
                ", isAttention=" + isAttention +
                '}';
    }
}
