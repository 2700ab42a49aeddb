/*
 * A plain data holder for one row of the FANS__ITEM table, which Fans_ItemDao reads and writes. It
 * carries three integer ids, a creation time kept as text, display strings for a user, two
 * counters and a boolean flag. Fans_ItemDao fills it through the twelve-argument constructor when
 * loading a row, or through the setters when refreshing an existing object, and reads it back
 * through the getters when binding insert and update statements. The object holds no validation
 * and no key of its own, so any combination of values is accepted.
 */
package com.greendao.model;

public class Fans_Item {


    /**
     * Mapped to ATTENTION_ID, the one column declared UNIQUE in FANS__ITEM, so two stored rows
     * cannot share this value.
     */
    int attentionId;
    int userId;
    int attentionUserId;

    /**
     * Kept as raw text: the DAO neither parses nor formats it, and a null here is stored as a SQL
     * NULL.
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
     * Stored by the DAO as 1 or 0 in an INTEGER column and read back as true for any nonzero
     * value.
     */
    boolean isAttention;
    /**
     * Parameter order matches column positions 0 to 11, and Fans_ItemDao.readEntity passes cursor
     * values by position, so reordering two parameters of the same type would silently swap their
     * values on load.
     */
    public Fans_Item(int attentionId, int userId, int attentionUserId,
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
     * Leaves every int at 0, every String at null and isAttention at false until setters or the
     * DAO's in-place readEntity fill it.
     */
    public Fans_Item() {
    }
    public int getAttentionId() {
        return this.attentionId;
    }
    public void setAttentionId(int attentionId) {
        this.attentionId = attentionId;
    }
    public int getUserId() {
        return this.userId;
    }
    public void setUserId(int userId) {
        this.userId = userId;
    }
    public int getAttentionUserId() {
        return this.attentionUserId;
    }
    public void setAttentionUserId(int attentionUserId) {
        this.attentionUserId = attentionUserId;
    }
    public String getCreationTime() {
        return this.creationTime;
    }
    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }
    public String getUserPicture() {
        return this.userPicture;
    }
    public void setUserPicture(String userPicture) {
        this.userPicture = userPicture;
    }
    public String getUserDescription() {
        return this.userDescription;
    }
    public void setUserDescription(String userDescription) {
        this.userDescription = userDescription;
    }
    public String getUserAlias() {
        return this.userAlias;
    }
    public void setUserAlias(String userAlias) {
        this.userAlias = userAlias;
    }
    public int getReporterId() {
        return this.reporterId;
    }
    public void setReporterId(int reporterId) {
        this.reporterId = reporterId;
    }
    public String getCompanyName() {
        return this.companyName;
    }
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
    public int getAttentionCount() {
        return this.attentionCount;
    }
    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }
    public int getFansCount() {
        return this.fansCount;
    }
    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }
    public boolean getIsAttention() {
        return this.isAttention;
    }
    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    /**
     * A null String field prints as the quoted word null; for example userAlias == null gives ",
     * userAlias='null'", which looks the same as a stored alias spelled null.
     */
    @Override
    public String toString() {
        return "Fans_Item{" +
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
