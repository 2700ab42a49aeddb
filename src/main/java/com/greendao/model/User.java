/*
 * Data holder for user-account fields: a nullable Long id, numeric ids and counters, boolean
 * flags, contact and account strings, timestamps kept as strings, and password and ID-card
 * strings. It has no logic beyond an empty constructor, an all-fields constructor and getters and
 * setters. isReporter and isVip each have two accessor pairs that read and write the same field,
 * so a value set through either pair is seen by both.
 */
package com.greendao.model;

/**
 * description：登录用户
 */
public class User {

    /**
     * A boxed Long, unlike the other numeric fields, so it can hold null. In the no-argument
     * constructor every other number defaults to 0 and every boolean to false.
     */
    private Long id;
    private int userId;
    private int reporterId;
    private String description;
    private String email;
    private boolean isInsider;
    private String userMobile;
    private String password;
    private String sex;
    private int status;
    private String userAlias;
    private String userName;
    private boolean isReporter;
    private String userAccount;
    /**
     * Both timestamps are held as plain strings exactly as given; nothing here parses or validates
     * them.
     */
    private String createTime;
    private String lastUpdateTime;
    private boolean isEnabled;
    private int createBy;
    private int lastUpdateBy;
    /**
     * Stored and returned unchanged; nothing in this class increments or checks it.
     */
    private int optlock;
    private int rank;
    private boolean isVip;
    private String userPicture;
    private String companyName;
    private String title;
    private String idCard;

    /**
     * Leaves every field at its Java default: null for the id and strings, 0 for ints, false for
     * booleans.
     */
    public User() {
    }

    /**
     * Copies all 26 arguments straight into fields without checks, so null strings and a null id
     * are kept as given. The parameter order follows the field declaration order, so callers must
     * pass values in that exact sequence.
     */
    public User(Long id, int userId, int reporterId, String description, String email, boolean isInsider, String userMobile, String password, String sex, int status, String userAlias, String userName, boolean isReporter, String userAccount, String createTime, String lastUpdateTime, boolean isEnabled, int createBy, int lastUpdateBy, int optlock, int rank, boolean isVip, String userPicture, String companyName, String title, String idCard) {
        this.id = id;
        this.userId = userId;
        this.reporterId = reporterId;
        this.description = description;
        this.email = email;
        this.isInsider = isInsider;
        this.userMobile = userMobile;
        this.password = password;
        this.sex = sex;
        this.status = status;
        this.userAlias = userAlias;
        this.userName = userName;
        this.isReporter = isReporter;
        this.userAccount = userAccount;
        this.createTime = createTime;
        this.lastUpdateTime = lastUpdateTime;
        this.isEnabled = isEnabled;
        this.createBy = createBy;
        this.lastUpdateBy = lastUpdateBy;
        this.optlock = optlock;
        this.rank = rank;
        this.isVip = isVip;
        this.userPicture = userPicture;
        this.companyName = companyName;
        this.title = title;
        this.idCard = idCard;
    }

    /**
     * Returns null when the object came from the no-argument constructor and setId was never
     * called.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getReporterId() {
        return this.reporterId;
    }

    public void setReporterId(int reporterId) {
        this.reporterId = reporterId;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean getIsInsider() {
        return this.isInsider;
    }

    public void setIsInsider(boolean isInsider) {
        this.isInsider = isInsider;
    }

    public String getUserMobile() {
        return this.userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSex() {
        return this.sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUserAlias() {
        return this.userAlias;
    }

    public void setUserAlias(String userAlias) {
        this.userAlias = userAlias;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Reads the same field as IsReporter() further down.
     */
    public boolean getIsReporter() {
        return this.isReporter;
    }

    /**
     * Writes the same field as setReporter further down.
     */
    public void setIsReporter(boolean isReporter) {
        this.isReporter = isReporter;
    }

    public String getUserAccount() {
        return this.userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public boolean getIsEnabled() {
        return this.isEnabled;
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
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

    public int getOptlock() {
        return this.optlock;
    }

    public void setOptlock(int optlock) {
        this.optlock = optlock;
    }

    public int getRank() {
        return this.rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Shares the isVip field with isVip() and setVip() below.
     */
    public boolean getIsVip() {
        return this.isVip;
    }

    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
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

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIdCard() {
        return this.idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * Second accessor for isReporter with a capitalised name; it always returns the same value as
     * getIsReporter.
     */
    public boolean IsReporter() {
        return isReporter;
    }

    /**
     * Alternative setter for isReporter, equivalent to setIsReporter.
     */
    public void setReporter(boolean reporter) {
        isReporter = reporter;
    }

    /**
     * Returns the same field as getIsVip.
     */
    public boolean isVip() {
        return isVip;
    }

    /**
     * Equivalent to setIsVip; either setter changes the value both getters report.
     */
    public void setVip(boolean vip) {
        isVip = vip;
    }

}
