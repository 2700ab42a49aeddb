/*
 * Holds one page of a paged listing together with its entries, as plain mutable beans that compute
 * nothing themselves. The outer object carries the paging counters, a request URL and a list of
 * ItemsBean. Each ItemsBean carries an entry's id, name, summary, URL, flags and a list of
 * HeadimgBean image records. Every field is written and read only through its own setter and
 * getter, in any order, and each toString includes the nested lists, so printing the outer object
 * shows the entries and their image records.
 */
package com.caldara.sytania.home_page.media_library.m;

import java.util.List;

public class MediaChooseListModel {

    /**
     * Paging values are stored exactly as set: nothing here checks that maxPage, pageNum, pageSize
     * and total agree, so keeping them consistent is up to the code that fills the object. Ints
     * that are never set stay 0.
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
     * Null until setItems is called; getItems hands back the same list reference that was stored,
     * so changes made through it show up in this object.
     */
    private List<ItemsBean> items;

    @Override
    public String toString() {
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

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One entry of the listing; its two boolean flags read false and its references read null
     * until set.
     */
    public static class ItemsBean {

        private int subscibeId;
        private String subscibeName;
        private String summary;
        private String subscibeUrl;
        private boolean isEnabled;
        /**
         * Typed as Object, so it keeps whatever value is assigned, and toString prints it through
         * that value's own toString, or as null.
         */
        private Object subscibeMethods;
        private List<HeadimgBean> headimg;
        /**
         * The wildcard type lets the setter take a list of any element type; callers reading it
         * back get its elements only as Object.
         */
        private List<?> headimgList;
        private boolean isSubscibe;

        @Override
        public String toString() {
            return "ItemsBean{" +
                    "subscibeId=" + subscibeId +
                    ", subscibeName='" + subscibeName + '\'' +
                    ", summary='" + summary + '\'' +
                    ", subscibeUrl='" + subscibeUrl + '\'' +
                    ", isEnabled=" + isEnabled +
                    ", subscibeMethods=" + subscibeMethods +
                    ", headimg=" + headimg +
                    ", headimgList=" + headimgList +
                    ", isSubscibe=" + isSubscibe +
                    '}';
        }

        public boolean isSubscibe() {
            return isSubscibe;
        }

        public void setSubscibe(boolean subscibe) {
            isSubscibe = subscibe;
        }

        /**
         * isEnabled has two accessor pairs, this one and isIsEnabled/setIsEnabled further down;
         * both read and write the same field, so a value set through either is seen by both.
         */
        public boolean isEnabled() {
            return isEnabled;
        }

        public void setEnabled(boolean enabled) {
            isEnabled = enabled;
        }

        public int getSubscibeId() {
            return subscibeId;
        }

        public void setSubscibeId(int subscibeId) {
            this.subscibeId = subscibeId;
        }

        public String getSubscibeName() {
            return subscibeName;
        }

        public void setSubscibeName(String subscibeName) {
            this.subscibeName = subscibeName;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getSubscibeUrl() {
            return subscibeUrl;
        }

        public void setSubscibeUrl(String subscibeUrl) {
            this.subscibeUrl = subscibeUrl;
        }

        public boolean isIsEnabled() {
            return isEnabled;
        }

        public void setIsEnabled(boolean isEnabled) {
            this.isEnabled = isEnabled;
        }

        public Object getSubscibeMethods() {
            return subscibeMethods;
        }

        public void setSubscibeMethods(Object subscibeMethods) {
            this.subscibeMethods = subscibeMethods;
        }

        public List<HeadimgBean> getHeadimg() {
            return headimg;
        }

        public void setHeadimg(List<HeadimgBean> headimg) {
            this.headimg = headimg;
        }

        public List<?> getHeadimgList() {
            return headimgList;
        }

        public void setHeadimgList(List<?> headimgList) {
            this.headimgList = headimgList;
        }

        /**
         * One image record attached to an entry; its three strings are independent of each other
         * and start null.
         */
        public static class HeadimgBean {

            private String url;
            private String item;
            private String fileName;

            @Override
            public String toString() {
                return "HeadimgBean{" +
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
