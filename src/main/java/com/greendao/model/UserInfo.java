/*
 * Holds one user's profile and follow data as a plain mutable object: thirteen private fields,
 * each with a getter and setter, plus an empty constructor and one that sets every field.
 * UserInfoDao reads and writes it through those accessors and builds instances with the full
 * constructor, passing columns by position.
 */
package com.greendao.model;

/**
 * description：我的（用户资料）
 */
public class UserInfo {

    /**
     * Primitive long, so an instance always has an id, 0 until set; UserInfoDao writes it as the
     * row key on every insert.
     */
    private long id;
    private int attentionId;
    private int userId;
    private int attentionUserId;
    private String creationTime;
    private String userPicture;
    private String userDescription;
    private String userAlias;
    private int reporterId;
    private String companyName;
    private int attentionCount;
    private int fansCount;
    private boolean isAttention;

    public UserInfo() {
    }

    /**
     * Parameter order matches column ordinals 0 to 12, which UserInfoDao passes by position.
     * Several neighbours are ints, such as attentionId, userId and attentionUserId, so swapping
     * two of them would still compile but store values in the wrong fields.
     */
    public UserInfo(long id, int attentionId, int userId, int attentionUserId, String creationTime, String userPicture, String userDescription, String userAlias, int reporterId, String companyName, int attentionCount, int fansCount, boolean isAttention) {
        this.id = id;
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

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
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

    /**
     * Boolean accessors use the getIsX and setIsX form, and UserInfoDao calls them by these names.
     */
    public boolean getIsAttention() {
        return this.isAttention;
    }

    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

}
