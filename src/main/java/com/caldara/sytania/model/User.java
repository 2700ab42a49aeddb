/*
 * Holds the logged-in user's profile as read from the server and kept as one stored row. Only id,
 * userAlias, userPicture and login have setters, so only they can change after parsing. login has
 * no getter here.
 */
package com.caldara.sytania.model;

/**
 * The logged-in user of the older generation: the server's user info, kept as one row in App.db
 * (id is the row key).
 */
public class User {

    /**
     * Row key, kept apart from the server's userId; it stays 0 until setId is called.
     */
    private int id;
    private int userId;
    private String userName;
    private String userAlias;
    private String userMobile;
    private String email;
    private String userPicture;
    private String companyName;
    private String title;
    private boolean reporter;
    private int reporterId;
    /**
     * vip and vipStatus are separate fields, one a flag and one a number, read by separate
     * getters.
     */
    private boolean vip;
    private int vipStatus;
    private String statusDescription;
    private String login;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAlias() {
        return userAlias;
    }

    public void setUserAlias(String userAlias) {
        this.userAlias = userAlias;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getEmail() {
        return email;
    }

    public String getUserPicture() {
        return userPicture;
    }

    public void setUserPicture(String userPicture) {
        this.userPicture = userPicture;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Starts with a capital I, unlike isVip, so callers must use this exact name.
     */
    public boolean IsReporter() {
        return reporter;
    }

    public int getReporterId() {
        return reporterId;
    }

    public boolean isVip() {
        return vip;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public void setLogin(String login) {
        this.login = login;
    }
}
