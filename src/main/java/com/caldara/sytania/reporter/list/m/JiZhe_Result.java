/*
 * Gson target for one page of the reporter-list response: the page's items plus paging figures.
 * Gson fills the package-private fields by name through reflection, so each field name must match
 * its JSON key; the setters play no part in parsing. The presenter reads only maxPage, pageNum and
 * items.
 */
package com.caldara.sytania.reporter.list.m;

import com.greendao.model.JiZhe_Item;

import java.util.List;

public class JiZhe_Result {
    int endPageBarNum;
    int firstPageBarNum;
    /**
     * Stays null if the JSON has no items key; insetUserList skips null, but the view receives it
     * as is.
     */
    List<JiZhe_Item> items;
    /**
     * The presenter compares this with pageNum + 1 to decide whether another page exists.
     */
    int maxPage;
    /**
     * Page number echoed by the server; the presenter adds one to get the page to request next.
     */
    int pageNum;
    int pageSize;
    String requestUrl;
    boolean showMaxPageBar;
    int total;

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

    public List<JiZhe_Item> getItems() {
        return items;
    }

    public void setItems(List<JiZhe_Item> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "JIZHE [maxPage=" + maxPage + ", pageNum=" + pageNum + ", firstPageBarNum=" + firstPageBarNum + ", endPageBarNum=" + endPageBarNum
                + ", pageSize=" + pageSize + ", total=" + total + ", requestUrl=" + requestUrl + ", showMaxPageBar=" + showMaxPageBar + ", items=" + items + "]";
    }
}
