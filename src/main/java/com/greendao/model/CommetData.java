/*
 * Holds one comment on an article as plain fields with getters and setters, plus a full
 * constructor and a toString for logging. Values come in only through the constructor or the
 * setters and go out through the getters. Counters and comment ids are numeric, while the time,
 * VIP flag, level and like count are kept as strings, so callers must parse them if they need
 * numbers.
 */
package com.greendao.model;

/**
 * description：评论
 */
public class CommetData {
    /**
     * Record id kept apart from commentId. Only the full constructor, getCommetDataId and
     * setCommetDataId touch it.
     */
    private long commetDataId;

    //文章id
    private long articleId;

    // 评论ID
    private int commentId;
    // 父评论ID
    private int commentParentId;
    // 评论回复数量
    private int commentReplyCount;

    // 评论时间
    private String ccommentTime;
    // topParentID
    private String  commentTopparentId;
    // 会员id
    private String commenterId;
    //是否会员
    private String commenterIsVip;
    // 模块名称
    private String commenterModuleName;
    // 名称
    private String commenterName;
    // 头像
    private String commenterPicture;
    // 评论类型(0=评论,1=回复,2=点赞)
    private String commenterType;
    // 评论内容
    private String content;
    // 是否可用
    private boolean isEnabled;
    // 是否点赞
    private boolean isPraise;
    // 等级
    private String level;
    // 喜欢数量
    private String likeCount;
    // 评论目标会员名
    private String  replyCommenterName;
    /**
     * Set and read like the other fields; toString prints it last.
     */
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReplyCommenterName() {
        return replyCommenterName;
    }

    public void setReplyCommenterName(String replyCommenterName) {
        this.replyCommenterName = replyCommenterName;
    }

    /**
     * likeCount is a String, so a caller that needs arithmetic has to parse it and handle a null
     * or non-numeric value.
     */
    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * Boolean getters are named getIsPraise and getIsEnabled, with the get prefix, not the plain
     * isX form.
     */
    public boolean getIsPraise() {
        return isPraise;
    }

    /**
     * Assigns without this. because the parameter is named praise and so does not hide the field.
     */
    public void setIsPraise(boolean praise) {
        isPraise = praise;
    }

    public boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCommenterType() {
        return commenterType;
    }

    public void setCommenterType(String commenterType) {
        this.commenterType = commenterType;
    }

    public String getCommenterPicture() {
        return commenterPicture;
    }

    public void setCommenterPicture(String commenterPicture) {
        this.commenterPicture = commenterPicture;
    }

    public String getCommenterName() {
        return commenterName;
    }

    public void setCommenterName(String commenterName) {
        this.commenterName = commenterName;
    }

    public String getCommenterModuleName() {
        return commenterModuleName;
    }

    public void setCommenterModuleName(String commenterModuleName) {
        this.commenterModuleName = commenterModuleName;
    }

    public String getCommenterIsVip() {
        return commenterIsVip;
    }

    public void setCommenterIsVip(String commenterIsVip) {
        this.commenterIsVip = commenterIsVip;
    }

    public String getCommenterId() {
        return commenterId;
    }

    public void setCommenterId(String commenterId) {
        this.commenterId = commenterId;
    }

    public String getCommentTopparentId() {
        return commentTopparentId;
    }

    public void setCommentTopparentId(String commentTopparentId) {
        this.commentTopparentId = commentTopparentId;
    }

    /**
     * Accessor names follow the field spelling ccommentTime, so renaming the field changes these
     * public method names too.
     */
    public String getCcommentTime() {
        return ccommentTime;
    }

    public void setCcommentTime(String ccommentTime) {
        this.ccommentTime = ccommentTime;
    }

    /**
     * An int, so it defaults to 0 when only the no-argument constructor and no setter was used.
     */
    public int getCommentReplyCount() {
        return commentReplyCount;
    }

    public void setCommentReplyCount(int commentReplyCount) {
        this.commentReplyCount = commentReplyCount;
    }

    /**
     * commentParentId is an int while commentTopparentId is a String, so comparing the two needs a
     * conversion.
     */
    public int getCommentParentId() {
        return commentParentId;
    }

    public void setCommentParentId(int commentParentId) {
        this.commentParentId = commentParentId;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    /**
     * Arguments are assigned in declared field order. Nine String parameters run in a row, from
     * ccommentTime to content, so swapped arguments, for example content and commenterType, still
     * compile and silently land in the wrong fields.
     */
    public CommetData(long commetDataId, long articleId, int commentId, int commentParentId, int commentReplyCount,
                      String ccommentTime, String commentTopparentId, String commenterId, String commenterIsVip,
                      String commenterModuleName, String commenterName, String commenterPicture, String commenterType,
                      String content, boolean isEnabled, boolean isPraise, String level, String likeCount,
                      String replyCommenterName, String title) {
        this.commetDataId = commetDataId;
        this.articleId = articleId;
        this.commentId = commentId;
        this.commentParentId = commentParentId;
        this.commentReplyCount = commentReplyCount;
        this.ccommentTime = ccommentTime;
        this.commentTopparentId = commentTopparentId;
        this.commenterId = commenterId;
        this.commenterIsVip = commenterIsVip;
        this.commenterModuleName = commenterModuleName;
        this.commenterName = commenterName;
        this.commenterPicture = commenterPicture;
        this.commenterType = commenterType;
        this.content = content;
        this.isEnabled = isEnabled;
        this.isPraise = isPraise;
        this.level = level;
        this.likeCount = likeCount;
        this.replyCommenterName = replyCommenterName;
        this.title = title;
    }

    /**
     * Leaves numbers at 0, booleans false and strings null until setters are called.
     */
    public CommetData() {
    }

    public long getCommetDataId() {
        return commetDataId;
    }

    public void setCommetDataId(long commetDataId) {
        this.commetDataId = commetDataId;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers and booleans are not; a null
        // string prints as the word null inside quotes, for example title='null'.
        return "CommetData{" +
                "commetDataId=" + commetDataId +
                ", articleId=" + articleId +
                ", commentId=" + commentId +
                ", commentParentId=" + commentParentId +
                ", commentReplyCount=" + commentReplyCount +
                ", ccommentTime='" + ccommentTime + '\'' +
                ", commentTopparentId='" + commentTopparentId + '\'' +
                ", commenterId='" + commenterId + '\'' +
                ", commenterIsVip='" + commenterIsVip + '\'' +
                ", commenterModuleName='" + commenterModuleName + '\'' +
                ", commenterName='" + commenterName + '\'' +
                ", commenterPicture='" + commenterPicture + '\'' +
                ", commenterType='" + commenterType + '\'' +
                ", content='" + content + '\'' +
                ", isEnabled=" + isEnabled +
                ", isPraise=" + isPraise +
                ", level='" + level + '\'' +
                ", likeCount='" + likeCount + '\'' +
                ", replyCommenterName='" + replyCommenterName + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
