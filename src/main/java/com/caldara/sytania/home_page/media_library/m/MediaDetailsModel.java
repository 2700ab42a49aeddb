/*
 * Holds the details of one article: an error flag plus a result that bundles the article with a
 * paged set of comments held in topComment. The nesting runs from MediaDetailsModel to ResultBean,
 * then to ArticleBean with its content-image and manager-image lists, and to TopCommentBean with
 * its list of comment ItemsBean. All types are mutable beans whose setters store values as given
 * and whose getters return them unchanged, deriving nothing. Unset references stay null, so
 * callers reading down the chain must check each level.
 */
package com.caldara.sytania.home_page.media_library.m;

import java.util.List;

public class MediaDetailsModel {

    /**
     * Null until setResult is called; the error flag below is independent of it, so an object can
     * report error as false and still have no result.
     */
    private ResultBean result;
    /**
     * Defaults to false; nothing here sets it from the contents of result.
     */
    private boolean error;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    /**
     * Bundles the article with its comment page; toString prints article first even though
     * topComment is declared first.
     */
    public static class ResultBean {
        private TopCommentBean topComment;
        private ArticleBean article;
        @Override
        public String toString() {
            return "ResultBean{" +
                    "article=" + article +
                    ", topComment=" + topComment +
                    '}';
        }

        public ArticleBean getArticle() {
            return article;
        }

        public void setArticle(ArticleBean article) {
            this.article = article;
        }

        /**
         * Returns null when no comment page was set, so check it before reaching for its items.
         */
        public TopCommentBean getTopComment() {
            return topComment;
        }

        public void setTopComment(TopCommentBean topComment) {
            this.topComment = topComment;
        }

        /**
         * Paging block for the comments, with the same counters as the listing model in this
         * package. Values are stored as set and never cross-checked, so pageNum, pageSize, total
         * and maxPage agree only if the caller made them agree.
         */
        public static class TopCommentBean {

            private int maxPage;
            private int pageNum;
            private int firstPageBarNum;
            private int endPageBarNum;
            private int pageSize;
            private int total;
            private String requestUrl;
            private boolean showMaxPageBar;
            /**
             * Null until setItems is called; the getter returns the stored reference itself, so
             * edits made through it change this object's list.
             */
            private List<ItemsBean> items;
            @Override
            public String toString() {
                // Null strings print inside quotes, as requestUrl='null'; the items list prints
                // through its own toString, which nests each comment's output.
                return "TopCommentBean{" +
                        "maxPage=" + maxPage +
                        ", pageNum=" + pageNum +
                        ", firstPageBarNum=" + firstPageBarNum +
                        ", endPageBarNum=" + endPageBarNum +
                        ", pageSize=" + pageSize +
                        ", total=" + total +
                        ", requestUrl='" + requestUrl + '\'' +
                        ", showMaxPageBar=" + showMaxPageBar +
                        ", items=" + items +
                        '}';
            }

            public int getMaxPage() {
                return maxPage;
            }

            public void setMaxPage(int maxPage) {
                this.maxPage = maxPage;
            }

            public int getPageNum() {
                return pageNum;
            }

            public void setPageNum(int pageNum) {
                this.pageNum = pageNum;
            }

            public int getFirstPageBarNum() {
                return firstPageBarNum;
            }

            public void setFirstPageBarNum(int firstPageBarNum) {
                this.firstPageBarNum = firstPageBarNum;
            }

            public int getEndPageBarNum() {
                return endPageBarNum;
            }

            public void setEndPageBarNum(int endPageBarNum) {
                this.endPageBarNum = endPageBarNum;
            }

            public int getPageSize() {
                return pageSize;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public String getRequestUrl() {
                return requestUrl;
            }

            public void setRequestUrl(String requestUrl) {
                this.requestUrl = requestUrl;
            }

            public boolean isShowMaxPageBar() {
                return showMaxPageBar;
            }

            public void setShowMaxPageBar(boolean showMaxPageBar) {
                this.showMaxPageBar = showMaxPageBar;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * One comment. Counts and ids are ints that read 0 when never set, while the
             * Object-typed fields (parent ids, reply name, flags, title, module name) hold
             * whatever value is assigned and read null when unset.
             */
            public static class ItemsBean {

                private int commentId;
                private int articleId;
                private String content;
                private int commenterId;
                private String commenterName;
                private int commenterType;
                private String commentTime;
                private int commentReplyCount;
                /**
                 * Being an Object, the getter returns an untyped value; callers must test and cast
                 * it themselves before using it as a number.
                 */
                private Object commentParentId;
                private int likeCount;
                private String commenterPicture;
                private boolean commenterIsVip;
                private int level;
                private Object commentTopparentId;
                private Object replyCommenterName;
                /**
                 * Unlike the boolean isEnabled on the listing model's entries, this flag is an
                 * Object, so an unset value reads null rather than false, and callers cannot treat
                 * it as a boolean without a check and a cast.
                 */
                private Object isEnabled;
                private Object isPraise;
                private Object title;
                private Object commenterModuleName;

                @Override
                public String toString() {
                    // Each String field is quoted in the output, so an empty content prints as
                    // content='' and a null one as content='null'; Object fields print bare
                    // through their own toString, or as null.
                    return "ItemsBean{" +
                            "commentId=" + commentId +
                            ", articleId=" + articleId +
                            ", content='" + content + '\'' +
                            ", commenterId=" + commenterId +
                            ", commenterName='" + commenterName + '\'' +
                            ", commenterType=" + commenterType +
                            ", commentTime='" + commentTime + '\'' +
                            ", commentReplyCount=" + commentReplyCount +
                            ", commentParentId=" + commentParentId +
                            ", likeCount=" + likeCount +
                            ", commenterPicture='" + commenterPicture + '\'' +
                            ", commenterIsVip=" + commenterIsVip +
                            ", level=" + level +
                            ", commentTopparentId=" + commentTopparentId +
                            ", replyCommenterName=" + replyCommenterName +
                            ", isEnabled=" + isEnabled +
                            ", isPraise=" + isPraise +
                            ", title=" + title +
                            ", commenterModuleName=" + commenterModuleName +
                            '}';
                }

                public int getCommentId() {
                    return commentId;
                }

                public void setCommentId(int commentId) {
                    this.commentId = commentId;
                }

                public int getArticleId() {
                    return articleId;
                }

                public void setArticleId(int articleId) {
                    this.articleId = articleId;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public int getCommenterId() {
                    return commenterId;
                }

                public void setCommenterId(int commenterId) {
                    this.commenterId = commenterId;
                }

                public String getCommenterName() {
                    return commenterName;
                }

                public void setCommenterName(String commenterName) {
                    this.commenterName = commenterName;
                }

                public int getCommenterType() {
                    return commenterType;
                }

                public void setCommenterType(int commenterType) {
                    this.commenterType = commenterType;
                }

                public String getCommentTime() {
                    return commentTime;
                }

                public void setCommentTime(String commentTime) {
                    this.commentTime = commentTime;
                }

                public int getCommentReplyCount() {
                    return commentReplyCount;
                }

                public void setCommentReplyCount(int commentReplyCount) {
                    this.commentReplyCount = commentReplyCount;
                }

                public Object getCommentParentId() {
                    return commentParentId;
                }

                public void setCommentParentId(Object commentParentId) {
                    this.commentParentId = commentParentId;
                }

                public int getLikeCount() {
                    return likeCount;
                }

                public void setLikeCount(int likeCount) {
                    this.likeCount = likeCount;
                }

                public String getCommenterPicture() {
                    return commenterPicture;
                }

                public void setCommenterPicture(String commenterPicture) {
                    this.commenterPicture = commenterPicture;
                }

                public boolean isCommenterIsVip() {
                    return commenterIsVip;
                }

                public void setCommenterIsVip(boolean commenterIsVip) {
                    this.commenterIsVip = commenterIsVip;
                }

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public Object getCommentTopparentId() {
                    return commentTopparentId;
                }

                public void setCommentTopparentId(Object commentTopparentId) {
                    this.commentTopparentId = commentTopparentId;
                }

                public Object getReplyCommenterName() {
                    return replyCommenterName;
                }

                public void setReplyCommenterName(Object replyCommenterName) {
                    this.replyCommenterName = replyCommenterName;
                }

                public Object getIsEnabled() {
                    return isEnabled;
                }

                public void setIsEnabled(Object isEnabled) {
                    this.isEnabled = isEnabled;
                }

                public Object getIsPraise() {
                    return isPraise;
                }

                public void setIsPraise(Object isPraise) {
                    this.isPraise = isPraise;
                }

                public Object getTitle() {
                    return title;
                }

                public void setTitle(Object title) {
                    this.title = title;
                }

                public Object getCommenterModuleName() {
                    return commenterModuleName;
                }

                public void setCommenterModuleName(Object commenterModuleName) {
                    this.commenterModuleName = commenterModuleName;
                }
            }
        }

        /**
         * The article itself: ids and counts, text fields, two Object-typed status values and two
         * image lists. Its list fields are null until set and are returned as the same references
         * that were stored.
         */
        public static class ArticleBean {

            private int articleId;
            private String articleTitle;
            private int articleManagerId;
            private String articleSummary;
            /**
             * Kept as a String exactly as set; nothing here parses it, so any format rules are up
             * to the caller.
             */
            private String creationTime;
            /**
             * Object-typed like isCached below, so any value type may be stored and an unset value
             * reads null.
             */
            private Object isEnabled;
            private String content;
            /**
             * An int, so it reads 0 until set, and the setter stores any value, including a
             * negative one.
             */
            private int lookCount;
            private String articleUrl;
            private String managerName;
            private String subscibeSummary;
            private String cover;
            private Object isCached;
            /**
             * Primitive boolean, so it reads false until setIsCollection is called.
             */
            private boolean isCollection;
            /**
             * The accessors drop this field's suffix: getContentImgList and setContentImgList read
             * and write it, while toString labels it contentImgListCustom. A tool that maps by
             * JavaBeans property names therefore sees contentImgList, and one that maps by field
             * names sees contentImgListCustom.
             */
            private List<ContentImgListBean> contentImgListCustom;
            private List<ManagerImgBean> managerImg;

            @Override
            public String toString() {
                // The output order differs from the field order: contentImgListCustom prints right
                // after lookCount, ahead of articleUrl. managerImg elements print with Object's
                // default class-name-and-hash form, because ManagerImgBean defines no toString of
                // its own.
                return "ArticleBean{" +
                        "articleId=" + articleId +
                        ", articleTitle='" + articleTitle + '\'' +
                        ", articleManagerId=" + articleManagerId +
                        ", articleSummary='" + articleSummary + '\'' +
                        ", creationTime='" + creationTime + '\'' +
                        ", isEnabled=" + isEnabled +
                        ", content='" + content + '\'' +
                        ", lookCount=" + lookCount +
                        ", contentImgListCustom=" + contentImgListCustom +
                        ", articleUrl='" + articleUrl + '\'' +
                        ", managerName='" + managerName + '\'' +
                        ", subscibeSummary='" + subscibeSummary + '\'' +
                        ", cover='" + cover + '\'' +
                        ", isCached=" + isCached +
                        ", isCollection=" + isCollection +
                        ", managerImg=" + managerImg +
                        '}';
            }

            public int getArticleId() {
                return articleId;
            }

            public void setArticleId(int articleId) {
                this.articleId = articleId;
            }

            public String getArticleTitle() {
                return articleTitle;
            }

            public void setArticleTitle(String articleTitle) {
                this.articleTitle = articleTitle;
            }

            public int getArticleManagerId() {
                return articleManagerId;
            }

            public void setArticleManagerId(int articleManagerId) {
                this.articleManagerId = articleManagerId;
            }

            public String getArticleSummary() {
                return articleSummary;
            }

            public void setArticleSummary(String articleSummary) {
                this.articleSummary = articleSummary;
            }

            public String getCreationTime() {
                return creationTime;
            }

            public void setCreationTime(String creationTime) {
                this.creationTime = creationTime;
            }

            public Object getIsEnabled() {
                return isEnabled;
            }

            public void setIsEnabled(Object isEnabled) {
                this.isEnabled = isEnabled;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getLookCount() {
                return lookCount;
            }

            public void setLookCount(int lookCount) {
                this.lookCount = lookCount;
            }

            public List<ContentImgListBean> getContentImgList() {
                return contentImgListCustom;
            }

            public void setContentImgList(List<ContentImgListBean> contentImgList) {
                this.contentImgListCustom = contentImgList;
            }

            public String getArticleUrl() {
                return articleUrl;
            }

            public void setArticleUrl(String articleUrl) {
                this.articleUrl = articleUrl;
            }

            public String getManagerName() {
                return managerName;
            }

            public void setManagerName(String managerName) {
                this.managerName = managerName;
            }

            public String getSubscibeSummary() {
                return subscibeSummary;
            }

            public void setSubscibeSummary(String subscibeSummary) {
                this.subscibeSummary = subscibeSummary;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public Object getIsCached() {
                return isCached;
            }

            public void setIsCached(Object isCached) {
                this.isCached = isCached;
            }

            /**
             * The only reader of isCollection. Its name starts with a capital letter and has no
             * get or is prefix, so callers must use it exactly as written, and JavaBeans
             * introspection sees isCollection only as a write-only property through
             * setIsCollection.
             */
            public boolean IsCollection() {
                return isCollection;
            }

            public void setIsCollection(boolean isCollection) {
                this.isCollection = isCollection;
            }

            public List<ManagerImgBean> getManagerImg() {
                return managerImg;
            }

            public void setManagerImg(List<ManagerImgBean> managerImg) {
                this.managerImg = managerImg;
            }

            /**
             * One image found in the article content: four independent strings, each null until
             * set.
             */
            public static class ContentImgListBean {

                private String alt;
                private String pixel;
                private String ref;
                private String src;
                @Override
                public String toString() {
                    return "ContentImgListBean{" +
                            "alt='" + alt + '\'' +
                            ", pixel='" + pixel + '\'' +
                            ", ref='" + ref + '\'' +
                            ", src='" + src + '\'' +
                            '}';
                }

                public String getAlt() {
                    return alt;
                }

                public void setAlt(String alt) {
                    this.alt = alt;
                }

                public String getPixel() {
                    return pixel;
                }

                public void setPixel(String pixel) {
                    this.pixel = pixel;
                }

                public String getRef() {
                    return ref;
                }

                public void setRef(String ref) {
                    this.ref = ref;
                }

                public String getSrc() {
                    return src;
                }

                public void setSrc(String src) {
                    this.src = src;
                }
            }


           /**
            * Has the same three string fields as the listing model's image record, but is a
            * separate type and has no toString.
            */
           public static class ManagerImgBean{

               private String url;
               private String item;
               private String fileName;

               public String getUrl() {
                   return url;
               }

               public void setUrl(String url) {
                   this.url = url;
               }

               public String getItem() {
                   return item;
               }

               public void setItem(String item) {
                   this.item = item;
               }

               public String getFileName() {
                   return fileName;
               }

               public void setFileName(String fileName) {
                   this.fileName = fileName;
               }
           }
        }
    }
}
