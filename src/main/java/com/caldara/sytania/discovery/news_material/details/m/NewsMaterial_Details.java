package com.caldara.sytania.discovery.news_material.details.m;

/**
 * Gson target of the details answer: the tip itself and the first page of its comments. Field
 * names are the JSON keys.
 */
public class NewsMaterial_Details {
    Disclose disclose;
    TopComment topComment;

    public Disclose getDisclose() {
        return disclose;
    }

    public TopComment getTopComment() {
        return topComment;
    }

    @Override
    public String toString() {
        return "NewsMaterial_Details{disclose=" + disclose + ", topComment=" + topComment + '}';
    }

    /**
     * The tip, with the same keys as NewsMaterial_Item. contentImg holds comma-separated picture
     * paths without the PICIP prefix.
     */
    public static class Disclose {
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
        //发布的内容的图片
        String contentImg;
        //当前用户是否举报过
        boolean isReport;
        //被点赞的总数
        int likeCount;
        //发布内容的地点
        String address;
        //当前用户是否赞过
        boolean isLike;
        //用户头像
        String headImg;
        int reporterId;
        //媒体公司
        String companyName;
        //当前用户是否关注了发布人
        boolean isAttention;
        int attentionCount;
        int fansCount;
        //当前用户是否收藏了该爆料
        boolean isCollection;

        public int getDiscloseId() {
            return discloseId;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public String getContentImg() {
            return contentImg;
        }

        public boolean isReport() {
            return isReport;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public String getAddress() {
            return address;
        }

        public boolean isLike() {
            return isLike;
        }

        public void setLike(boolean like) {
            isLike = like;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getReporterId() {
            return reporterId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public boolean isAttention() {
            return isAttention;
        }

        public void setAttention(boolean attention) {
            isAttention = attention;
        }

        public int getAttentionCount() {
            return attentionCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        public boolean isCollection() {
            return isCollection;
        }

        @Override
        public String toString() {
            return "Disclose{discloseId=" + discloseId + ", userId=" + userId + ", title='" + title + '\''
                    + ", contentImg='" + contentImg + '\'' + ", likeCount=" + likeCount + '}';
        }
    }

    /**
     * The first comment page. The details screen loads its comments separately, so none of the
     * page is read.
     */
    public static class TopComment {
    }
}
