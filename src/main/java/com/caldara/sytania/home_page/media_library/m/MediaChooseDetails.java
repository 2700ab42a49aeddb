/*
 * Holds a paged result: a top-level error flag and a result with paging numbers and a list of
 * article entries, each with its own list of manager images. The classes hold data only, with a
 * getter and setter per field and no checks. Fields never set keep Java defaults of false, 0 or
 * null, so items, managerImg and every Object or String field may be null. Setters store the given
 * reference, so a list passed in is shared with whoever built it rather than copied.
 */
package com.caldara.sytania.home_page.media_library.m;

import java.util.List;

public class MediaChooseDetails {

    /**
     * Stays null until setResult is called, so getResult can return null.
     */
    private ResultBean result;
    /**
     * Defaults to false, so an object whose flag was never set reads as not an error.
     */
    private boolean error;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Replaces the whole result object; the previous one is not merged.
     */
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
     * Paging data for one result plus the entries on that page; nothing here keeps the numbers
     * consistent with each other or with the size of items.
     */
    public static class ResultBean {

        /**
         * All paging numbers are plain ints that default to 0 when not set; nothing checks ranges,
         * so a pageNum above maxPage is held as given.
         */
        private int maxPage;
        private int pageNum;
        private int firstPageBarNum;
        private int endPageBarNum;
        private int pageSize;
        private int total;
        private String requestUrl;
        private boolean showMaxPageBar;
        /**
         * Null until set; callers iterating it must check for null first.
         */
        private List<ItemsBean> items;

        @Override
        public String toString() {
            // Entries print through List's toString, which calls each ItemsBean's toString in
            // turn, so the text grows with the page; requestUrl is wrapped in single quotes.
            return "ResultBean{" +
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

        /**
         * Returns the stored list itself, not a copy, so changes by the caller alter this page.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * Keeps the caller's list itself; later adds or removals on it show through getItems.
         */
        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One article entry; typed fields hold ids, counts and text, while several others are
         * declared as Object, so they accept any value and callers must check the runtime type
         * before use.
         */
        public static class ItemsBean {

            /**
             * Declared as Object, unlike creationTime, which is a String; the two are separate
             * fields with no conversion between them.
             */
            private Object creationDate;
            private int articleId;
            private String articleTitle;
            private int articleManagerId;
            private String articleSummary;
            private String creationTime;
            private Object isEnabled;
            private Object content;
            /**
             * An int counter defaulting to 0, with no check against negative values.
             */
            private int lookCount;
            /**
             * Typed as Object, so no element type is enforced; reading it needs a cast.
             */
            private Object contentImgList;
            private String articleUrl;
            private String managerName;
            private String subscibeSummary;
            private Object cover;
            private Object isCached;
            private Object isCollection;
            /**
             * Null until set; holds ManagerImgBean entries, each with url, item and fileName
             * strings.
             */
            private List<ManagerImgBean> managerImg;

            @Override
            public String toString() {
                // String fields are quoted and others are not; a null String still prints as
                // 'null' in quotes, which looks the same as the literal text null.
                return "ItemsBean{" +
                        "creationDate=" + creationDate +
                        ", articleId=" + articleId +
                        ", articleTitle='" + articleTitle + '\'' +
                        ", articleManagerId=" + articleManagerId +
                        ", articleSummary='" + articleSummary + '\'' +
                        ", creationTime='" + creationTime + '\'' +
                        ", isEnabled=" + isEnabled +
                        ", content=" + content +
                        ", lookCount=" + lookCount +
                        ", contentImgList=" + contentImgList +
                        ", articleUrl='" + articleUrl + '\'' +
                        ", managerName='" + managerName + '\'' +
                        ", subscibeSummary='" + subscibeSummary + '\'' +
                        ", cover=" + cover +
                        ", isCached=" + isCached +
                        ", isCollection=" + isCollection +
                        ", managerImg=" + managerImg +
                        '}';
            }

            public Object getCreationDate() {
                return creationDate;
            }

            public void setCreationDate(Object creationDate) {
                this.creationDate = creationDate;
            }

            public int getArticleId() {
                return articleId;
            }

            /**
             * articleId and articleManagerId are ints, so an unset value reads as 0 and cannot be
             * told apart from a real 0.
             */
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

            public Object getContent() {
                return content;
            }

            public void setContent(Object content) {
                this.content = content;
            }

            public int getLookCount() {
                return lookCount;
            }

            public void setLookCount(int lookCount) {
                this.lookCount = lookCount;
            }

            public Object getContentImgList() {
                return contentImgList;
            }

            /**
             * Any object is accepted, including a list or a map; the getter returns it unchanged.
             */
            public void setContentImgList(Object contentImgList) {
                this.contentImgList = contentImgList;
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

            public Object getCover() {
                return cover;
            }

            public void setCover(Object cover) {
                this.cover = cover;
            }

            public Object getIsCached() {
                return isCached;
            }

            public void setIsCached(Object isCached) {
                this.isCached = isCached;
            }

            public Object getIsCollection() {
                return isCollection;
            }

            public void setIsCollection(Object isCollection) {
                this.isCollection = isCollection;
            }

            public List<ManagerImgBean> getManagerImg() {
                return managerImg;
            }

            /**
             * Stores the list reference as given, so the entry and its caller share it.
             */
            public void setManagerImg(List<ManagerImgBean> managerImg) {
                this.managerImg = managerImg;
            }

            /**
             * Three string fields with no validation; any of them may be null.
             */
            public static class ManagerImgBean {

                private String url;
                private String item;
                private String fileName;

                @Override
                public String toString() {
                    // For url "a", item null and fileName "f" this gives ManagerImgBean{url='a',
                    // item='null', fileName='f'}.
                    return "ManagerImgBean{" +
                            "url='" + url + '\'' +
                            ", item='" + item + '\'' +
                            ", fileName='" + fileName + '\'' +
                            '}';
                }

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
