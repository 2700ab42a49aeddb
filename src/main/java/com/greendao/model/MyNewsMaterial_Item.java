/*
 * Holds one published post as a mutable bean: the poster's ids and name, the post's text, time,
 * images, location and engagement counters, plus the current user's like state. Values go in
 * through the 19-argument constructor, or through the no-argument one followed by setters, and
 * come out through the matching getters. Nothing is computed, validated or copied on the way. The
 * fields are package-private, so other classes in com.greendao.model can also read and write them
 * directly, bypassing the accessors.
 */
package com.greendao.model;

public class MyNewsMaterial_Item {
    //发布ID
    int discloseId;
    //用户ID
    int userId;
    //发布人名称
    String userName;
    //发布标题
    String title;
    //发布内容
    String content;
    //发布时间
    String creationTime;
    /**
     * Kept as a String rather than a boolean, so whatever text the caller sets is returned
     * unchanged; no value is checked here.
     */
    String isEnabled;
    //发布的内容的图片
    String contentImg;
    //发布内容的图片列表
    String contentImgList;
    //被是否爆料
    String isReport;
    //发布的照片集合
    String imgList;
    //发布人电话
    String phone;
    //被点赞的总数
    int likeCount;
    //该图文的阅读量或者视频的播放量
    String lookCount;
    //发布内容的地点
    String address;
    //当前用户是否赞过，true:赞过，false没点赞
    boolean isLike;
    //该信息的的评论条数
    String comments;
    //用户头像
    String headImg;
    /**
     * A second count-like String next to comments; the two are separate fields, and setting one
     * never updates the other.
     */
    String commentCount;

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * Named getIsLike and setIsLike rather than isLike and setLike, so a bean-style tool that
     * derives names from accessors sees a property called isLike, matching the field and the
     * constructor parameter.
     */
    public boolean getIsLike() {
        return isLike;
    }

    public void setIsLike(boolean like) {
        isLike = like;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLookCount() {
        return lookCount;
    }

    public void setLookCount(String lookCount) {
        this.lookCount = lookCount;
    }

    /**
     * likeCount is an int and defaults to 0, while lookCount, comments and commentCount are
     * Strings and default to null; callers that add or compare counts have to handle both kinds.
     */
    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImgList() {
        return imgList;
    }

    public void setImgList(String imgList) {
        this.imgList = imgList;
    }

    public String getIsReport() {
        return isReport;
    }

    public void setIsReport(String isReport) {
        this.isReport = isReport;
    }

    public String getContentImgList() {
        return contentImgList;
    }

    public void setContentImgList(String contentImgList) {
        this.contentImgList = contentImgList;
    }

    public String getContentImg() {
        return contentImg;
    }

    public void setContentImg(String contentImg) {
        this.contentImg = contentImg;
    }

    public String getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getDiscloseId() {
        return discloseId;
    }

    public void setDiscloseId(int discloseId) {
        this.discloseId = discloseId;
    }

    /**
     * Assigns all 19 values in field declaration order without checks, and stores null Strings as
     * given. Several neighbouring parameters share a type (title, content and creationTime are all
     * String, for example), so passing them in the wrong order compiles and silently stores values
     * in the wrong fields.
     */
    public MyNewsMaterial_Item(int discloseId, int userId, String userName, String title, String content, String creationTime, String isEnabled, String contentImg, String contentImgList, String isReport, String imgList, String phone, int likeCount, String lookCount, String address, boolean isLike, String comments, String headImg, String commentCount) {
        this.discloseId = discloseId;
        this.userId = userId;
        this.userName = userName;
        this.title = title;
        this.content = content;
        this.creationTime = creationTime;
        this.isEnabled = isEnabled;
        this.contentImg = contentImg;
        this.contentImgList = contentImgList;
        this.isReport = isReport;
        this.imgList = imgList;
        this.phone = phone;
        this.likeCount = likeCount;
        this.lookCount = lookCount;
        this.address = address;
        this.isLike = isLike;
        this.comments = comments;
        this.headImg = headImg;
        this.commentCount = commentCount;
    }

    /**
     * Leaves every field at its Java default (0, false or null), to be filled afterwards through
     * the setters.
     */
    public MyNewsMaterial_Item() {
    }
}
