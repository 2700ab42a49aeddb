/*
 * Plain mutable bean holding reporter and user ids, a name, a picture, a company name, a posting
 * count, an attention flag and a type string. The eight-argument constructor sets every field in
 * declaration order. The no-argument one leaves the numbers at 0, isAttention false and the
 * strings null, and toString renders all eight fields.
 */
package com.greendao.model;

/**
 * description：记者
 */
public class JiZhe_Item {

    private int reporterId;
    private int userId;
    private String name;
    private String userPicture;
    private String companyName;
    private int postingNumber;
    /**
     * The only boolean field; it stays false when the no-argument constructor is used.
     */
    private boolean isAttention;
    /**
     * reporterType is free text; nothing here restricts it to a set of values.
     */
    private String reporterType;

    public JiZhe_Item() {
    }

    public JiZhe_Item(int reporterId, int userId, String name, String userPicture, String companyName, int postingNumber, boolean isAttention, String reporterType) {
        this.reporterId = reporterId;
        this.userId = userId;
        this.name = name;
        this.userPicture = userPicture;
        this.companyName = companyName;
        this.postingNumber = postingNumber;
        this.isAttention = isAttention;
        this.reporterType = reporterType;
    }

    public int getReporterId() {
        return this.reporterId;
    }

    public void setReporterId(int reporterId) {
        this.reporterId = reporterId;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserPicture() {
        return this.userPicture;
    }

    public void setUserPicture(String userPicture) {
        this.userPicture = userPicture;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getPostingNumber() {
        return this.postingNumber;
    }

    public void setPostingNumber(int postingNumber) {
        this.postingNumber = postingNumber;
    }

    public boolean getIsAttention() {
        return this.isAttention;
    }

    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    public String getReporterType() {
        return this.reporterType;
    }

    public void setReporterType(String reporterType) {
        this.reporterType = reporterType;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and concatenated directly, so a null name
        // prints as name='null', which looks the same as the text "null"; e.g. reporterId 3 and
        // userId 7 with a null name give JiZhe_Item{reporterId=3, userId=7, name='null', ...}.
        return "JiZhe_Item{" +
                "reporterId=" + reporterId +
                ", userId=" + userId +
                ", name='" + name + '\'' +
                ", userPicture='" + userPicture + '\'' +
                ", companyName='" + companyName + '\'' +
                ", postingNumber=" + postingNumber +
                ", isAttention=" + isAttention +
                ", reporterType='" + reporterType + '\'' +
                '}';
    }
}
