/*
 * Models the article details reply in three levels: InfoDetails holds ResultBean, which holds
 * ArticleBean, so a reader reaches the article through getResult().getArticle(). Fields come from
 * the reply rather than from setters. The only setter, setContent, lets a caller replace the body
 * text after loading. Both toString methods give one-line dumps; ArticleBean's leaves out content
 * and both image lists.
 */
package com.caldara.sytania.home_page.information.m;

import java.util.List;

/**
 * 新闻详情 (Gson model of the article details reply: {error, result:{article:{…}}})
 */
public class InfoDetails {

    /**
     * error has no getter, so no code outside this class can read it.
     */
    private boolean error;
    private ResultBean result;

    /**
     * Null when the reply lacks result, so callers must check before calling getArticle.
     */
    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private ArticleBean article;

        public ArticleBean getArticle() {
            return article;
        }

        @Override
        public String toString() {
            return "ResultBean{article=" + article + '}';
        }

        public static class ArticleBean {
            private int articleId;
            private String title;
            private String categoryName;
            private String createTime;
            /**
             * The counts here are ints, while the list models keep theirs as strings; a missing
             * key gives 0, not null.
             */
            private int lookCount;
            private int commentCount;
            private int likeCount;
            private boolean isPraise;
            private String collectionId;
            private String content;
            private List<CoverBean> cover;
            private List<ContentImgListBean> contentImgList;

            public String getTitle() {
                return title;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getLookCount() {
                return lookCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public boolean isPraise() {
                return isPraise;
            }

            public String getCollectionId() {
                return collectionId;
            }

            public String getContent() {
                return content;
            }

            /**
             * The one mutator in the model. It lets the body be rewritten in place on the same
             * article object.
             */
            public void setContent(String content) {
                this.content = content;
            }

            public List<CoverBean> getCover() {
                return cover;
            }

            public List<ContentImgListBean> getContentImgList() {
                return contentImgList;
            }

            @Override
            public String toString() {
                // articleId has no getter, so this dump is the only place its value leaves the
                // class.
                return "ArticleBean{articleId=" + articleId + ", title='" + title + "', categoryName='" + categoryName
                        + "', createTime='" + createTime + "', lookCount=" + lookCount + ", commentCount=" + commentCount
                        + ", likeCount=" + likeCount + ", isPraise=" + isPraise + ", collectionId='" + collectionId + "'}";
            }

            /**
             * Cover items expose url, while content images expose src; the two types are not
             * interchangeable.
             */
            public static class CoverBean {
                private String url;

                public String getUrl() {
                    return url;
                }
            }

            public static class ContentImgListBean {
                private String src;

                public String getSrc() {
                    return src;
                }
            }
        }
    }
}
