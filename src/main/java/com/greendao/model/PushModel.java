/*
 * Holds one push message as a mutable bean: the ids of the comment and article it concerns, text
 * about the article, the comment and the sender, a creation time, image and link fields, a
 * notification type and a read flag. It is filled either by the 20-argument constructor or by the
 * no-argument constructor and setters, read back through getters, and rendered as text by
 * toString. Nothing is computed or validated; each accessor only stores or returns its field.
 */
package com.greendao.model;

public class PushModel {
    /**
     * commetDataId has the same name and long type as the only field of PushMark, so the value can
     * be passed between the two directly.
     */
    private long commetDataId;
    private long articleId;
    /**
     * articleIsCollection is a String rather than a boolean, so whatever text is set is kept as
     * is; no conversion happens here.
     */
    private String articleIsCollection;
    private String articleType;
    private String atricleTitle;
    private String comment;
    private String commentBy;
    private String commentId;
    /**
     * creationTime is a long here, while the news item classes keep their creationTime as a
     * String; toString prints the raw number without formatting.
     */
    private long creationTime;
    private String headImg;
    private String messageId;
    private String messageType;
    private String picture;
    private String sendCommentData;
    private String sendUserName;
    private String systemMessage;
    private String title;
    private String url;
    /**
     * notificationType and isRead start at 0 and false when the no-argument constructor is used,
     * so a freshly built message counts as unread until setIsRead(true) is called.
     */
    private int notificationType;
    private boolean isRead;

    /**
     * Named getIsRead and setIsRead, so bean-style tools see a property called isRead, matching
     * the field name.
     */
    public boolean getIsRead() {
        return this.isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }



    public int getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(int type) {
        this.notificationType = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSystemMessage() {
        return systemMessage;
    }

    public void setSystemMessage(String systemMessage) {
        this.systemMessage = systemMessage;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public String getSendCommentData() {
        return sendCommentData;
    }

    public void setSendCommentData(String sendCommentData) {
        this.sendCommentData = sendCommentData;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getCommentBy() {
        return commentBy;
    }

    public void setCommentBy(String commentBy) {
        this.commentBy = commentBy;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getAtricleTitle() {
        return atricleTitle;
    }

    /**
     * atricleTitle is a separate field from title, and setting one leaves the other unchanged.
     */
    public void setAtricleTitle(String atricleTitle) {
        this.atricleTitle = atricleTitle;
    }

    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public String getArticleIsCollection() {
        return articleIsCollection;
    }

    public void setArticleIsCollection(String articleIsCollection) {
        this.articleIsCollection = articleIsCollection;
    }

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public long getCommetDataId() {
        return commetDataId;
    }

    public void setCommetDataId(long commetDataId) {
        this.commetDataId = commetDataId;
    }


    /**
     * Assigns all 20 values in field declaration order without checks. Most parameters are
     * adjacent Strings (comment, commentBy and commentId, for example), so swapping two at a call
     * site still compiles and silently stores them in the wrong fields.
     */
    public PushModel(long commetDataId, long articleId, String articleIsCollection,
                     String articleType, String atricleTitle, String comment,
                     String commentBy, String commentId, long creationTime, String headImg,
                     String messageId, String messageType, String picture, String sendCommentData,
                     String sendUserName, String systemMessage, String title, String url,
                     int notificationType, boolean isRead) {
        this.commetDataId = commetDataId;
        this.articleId = articleId;
        this.articleIsCollection = articleIsCollection;
        this.articleType = articleType;
        this.atricleTitle = atricleTitle;
        this.comment = comment;
        this.commentBy = commentBy;
        this.commentId = commentId;
        this.creationTime = creationTime;
        this.headImg = headImg;
        this.messageId = messageId;
        this.messageType = messageType;
        this.picture = picture;
        this.sendCommentData = sendCommentData;
        this.sendUserName = sendUserName;
        this.systemMessage = systemMessage;
        this.title = title;
        this.url = url;
        this.notificationType = notificationType;
        this.isRead = isRead;
    }

    /**
     * Leaves the two ids, creationTime and notificationType at 0, isRead false and every String
     * null.
     */
    public PushModel() {
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, with String values in single quotes; a null
        // String appears as 'null', which cannot be told apart from the text null.
        return "PushModel{" +
                "commetDataId=" + commetDataId +
                ", articleId=" + articleId +
                ", articleIsCollection='" + articleIsCollection + '\'' +
                ", articleType='" + articleType + '\'' +
                ", atricleTitle='" + atricleTitle + '\'' +
                ", comment='" + comment + '\'' +
                ", commentBy='" + commentBy + '\'' +
                ", commentId='" + commentId + '\'' +
                ", creationTime=" + creationTime +
                ", headImg='" + headImg + '\'' +
                ", messageId='" + messageId + '\'' +
                ", messageType='" + messageType + '\'' +
                ", picture='" + picture + '\'' +
                ", sendCommentData='" + sendCommentData + '\'' +
                ", sendUserName='" + sendUserName + '\'' +
                ", systemMessage='" + systemMessage + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", notificationType=" + notificationType +
                ", isRead=" + isRead +
                '}';
    }
}
