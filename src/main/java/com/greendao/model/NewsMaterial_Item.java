/*
 * Holds one feed entry as a mutable bean that can carry two groups of data: a published post
 * (author, text, media, location, counters, and the current user's like, follow and favourite
 * state) and a separate group of advertisement fields flagged by isAd. It is built either through
 * the 34-argument constructor or through the no-argument constructor and setters, and read through
 * getters; toString dumps every field. Several boolean flags have two accessor pairs, one in the
 * isX/setX style and one in the getIsX/setIsX style. Both pairs read and write the same field, so
 * callers or tools can use either naming.
 */
package com.greendao.model;

public class NewsMaterial_Item{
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
     * isCollection() and getIsCollection() return the same field, as do setCollection and
     * setIsCollection, so a change made through one pair is seen through the other.
     */
    public boolean isCollection() {
        return isCollection;
    }

    public void setCollection(boolean collection) {
        isCollection = collection;
    }

    //发布的内容的图片
    String contentImg;
    //被是否爆料
    String isReport;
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

    /**
     * Same effect as setIsAttention: both assign the isAttention field declared below, whose value
     * isAttention() and getIsAttention() return.
     */
    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    //用户头像
    String headImg;
    //文件的base路径
    String comments;
    //视频创建人id
    int reporterId;
    //媒体公司
    String companyName;
    //当前用户是否被关注
    boolean isAttention;
    //被关注总人数
    int attentionCount;
    //该资讯被收藏的总人数
    int fansCount;
    //当前用户是否收藏了该图文或者视频
    boolean isCollection;
    /**
     * 会员简介
     */
    String userDescription;
    //评论条数
    int commentCount;

    //广告字段
    private boolean isAd;
    /**
     * Unlike the post fields above, which are package-private, the advertisement fields are
     * private and can only be reached through the accessors. Setting isAd neither clears nor
     * checks any of them, and the post fields stay set too, so one object can hold both groups at
     * once.
     */
    private int advertiseMentId;
    private int adShowType;
    private String adContentImg;
    private String adTitle;
    private String adContent;
    private String adOpenData;
    /**
     * An int index stored as given; this class never compares it against a list size or otherwise
     * uses it.
     */
    private int adListIndex;
    private String advertiser;
    private String adHeadimg;
    private String adCreatedTime;



    /**
     * Assigns all 34 values without checks. The parameter order differs from the field order:
     * after companyName it takes attentionCount, fansCount, isCollection and isAttention, whereas
     * the field declarations put isAttention first. isCollection and isAttention are adjacent
     * booleans, and attentionCount and fansCount are adjacent ints, so swapping either pair at a
     * call site still compiles and silently stores the values in the wrong fields.
     */
    public NewsMaterial_Item(int discloseId, int userId, String userName, String title, String content, String creationTime, String contentImg, String isReport, String phone, int likeCount, String lookCount, String address, boolean isLike, String headImg, String comments, int reporterId, String companyName, int attentionCount, int fansCount, boolean isCollection, boolean isAttention, String userDescription, int commentCount ,boolean isAd,
            int advertiseMentId,
            int adShowType,
            String adContentImg,
            String adTitle,
            String adContent,
            String adOpenData,
            int adListIndex,
            String advertiser,
            String adHeadimg,
            String adCreatedTime) {
        this.discloseId = discloseId;
        this.userId = userId;
        this.userName = userName;
        this.title = title;
        this.content = content;
        this.creationTime = creationTime;
        this.contentImg = contentImg;
        this.isReport = isReport;
        this.phone = phone;
        this.likeCount = likeCount;
        this.lookCount = lookCount;
        this.address = address;
        this.isLike = isLike;
        this.headImg = headImg;
        this.comments = comments;
        this.reporterId = reporterId;
        this.companyName = companyName;
        this.attentionCount = attentionCount;
        this.fansCount = fansCount;
        this.isCollection = isCollection;
        this.isAttention = isAttention;
        this.userDescription = userDescription;
        this.commentCount = commentCount;

        // The ad group is assigned last, after the isAd flag; a caller building a plain post still
        // has to pass placeholders (false, 0 or null) for all eleven of these parameters.
        this.isAd = isAd;
        this.advertiseMentId = advertiseMentId;
        this.adShowType = adShowType;
        this.adContentImg = adContentImg;
        this.adTitle = adTitle;
        this.adContent = adContent;
        this.adOpenData = adOpenData;
        this.adListIndex = adListIndex;
        this.advertiser = advertiser;
        this.adHeadimg = adHeadimg;
        this.adCreatedTime = adCreatedTime;
    }

    /**
     * Leaves every field at its Java default: ints 0, booleans false (so isAd is false) and
     * Strings null.
     */
    public NewsMaterial_Item() {
    }

    /**
     * Reads the same field as getIsLike and setIsLike further down; both pairs exist so isX-style
     * and getIsX-style access agree.
     */
    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public boolean isAttention() {
        return isAttention;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order and wraps String values in single quotes; a null
        // String prints as 'null' inside the quotes, so it cannot be told apart from the literal
        // text null.
        return "NewsMaterial_Item{" +
                "discloseId=" + discloseId +
                ", userId=" + userId +
                ", userName='" + userName + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", creationTime='" + creationTime + '\'' +
                ", contentImg='" + contentImg + '\'' +
                ", isReport='" + isReport + '\'' +
                ", phone='" + phone + '\'' +
                ", likeCount=" + likeCount +
                ", lookCount='" + lookCount + '\'' +
                ", address='" + address + '\'' +
                ", isLike=" + isLike +
                ", headImg='" + headImg + '\'' +
                ", comments='" + comments + '\'' +
                ", reporterId=" + reporterId +
                ", companyName='" + companyName + '\'' +
                ", attentionCount=" + attentionCount +
                ", fansCount=" + fansCount +
                ", isCollection=" + isCollection +
                ", isAttention=" + isAttention +
                ", userDescription='" + userDescription + '\'' +
                ", commentCount=" + commentCount +
                ", isAd=" + isAd +
                ", advertiseMentId=" + advertiseMentId +
                ", adShowType=" + adShowType +
                ", adContentImg='" + adContentImg + '\'' +
                ", adTitle='" + adTitle + '\'' +
                ", adContent='" + adContent + '\'' +
                ", adOpenData='" + adOpenData + '\'' +
                ", adListIndex=" + adListIndex +
                ", advertiser='" + advertiser + '\'' +
                ", adHeadimg='" + adHeadimg + '\'' +
                ", adCreatedTime='" + adCreatedTime + '\'' +
                '}';
    }

    /**
     * getIsAd/setIsAd and isAd/setAd are two names for the same flag, and neither pair touches the
     * other ad fields.
     */
    public boolean getIsAd() {
        return this.isAd;
    }

    public void setIsAd(boolean isAd) {
        this.isAd = isAd;
    }

    public boolean isAd() {
        return isAd;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public int getAdvertiseMentId() {
        return advertiseMentId;
    }

    public void setAdvertiseMentId(int advertiseMentId) {
        this.advertiseMentId = advertiseMentId;
    }

    public int getAdShowType() {
        return adShowType;
    }

    public void setAdShowType(int adShowType) {
        this.adShowType = adShowType;
    }

    public String getAdContentImg() {
        return adContentImg;
    }

    public void setAdContentImg(String adContentImg) {
        this.adContentImg = adContentImg;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public String getAdContent() {
        return adContent;
    }

    public void setAdContent(String adContent) {
        this.adContent = adContent;
    }

    public String getAdOpenData() {
        return adOpenData;
    }

    public void setAdOpenData(String adOpenData) {
        this.adOpenData = adOpenData;
    }

    public int getAdListIndex() {
        return adListIndex;
    }

    public void setAdListIndex(int adListIndex) {
        this.adListIndex = adListIndex;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public String getAdHeadimg() {
        return adHeadimg;
    }

    public void setAdHeadimg(String adHeadimg) {
        this.adHeadimg = adHeadimg;
    }

    public String getAdCreatedTime() {
        return adCreatedTime;
    }

    public void setAdCreatedTime(String adCreatedTime) {
        this.adCreatedTime = adCreatedTime;
    }

    /**
     * Here commentCount is an int that defaults to 0, separate from the String comments field;
     * setting one does not change the other.
     */
    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getUserDescription() {
        return userDescription;
    }

    public void setUserDescription(String userDescription) {
        this.userDescription = userDescription;
    }

    public boolean getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(boolean attention) {
        isAttention = attention;
    }

    public boolean getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(boolean collection) {
        isCollection = collection;
    }

    /**
     * fansCount and attentionCount are plain ints with no lower bound. Nothing here keeps them in
     * step with isCollection or isAttention, so toggling a flag does not adjust a count.
     */
    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getReporterId() {
        return reporterId;
    }

    public void setReporterId(int reporterId) {
        this.reporterId = reporterId;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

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

    /**
     * lookCount is a String, unlike the int counters, so arithmetic on it needs parsing by the
     * caller.
     */
    public String getLookCount() {
        return lookCount;
    }

    public void setLookCount(String lookCount) {
        this.lookCount = lookCount;
    }

    /**
     * likeCount is stored independently of isLike; a caller that flips the like state has to
     * update the count itself.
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

    public String getIsReport() {
        return isReport;
    }

    public void setIsReport(String isReport) {
        this.isReport = isReport;
    }

    public String getContentImg() {
        return contentImg;
    }

    public void setContentImg(String contentImg) {
        this.contentImg = contentImg;
    }


    /**
     * creationTime is kept as text exactly as supplied; no parsing or format check happens here.
     */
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

}
