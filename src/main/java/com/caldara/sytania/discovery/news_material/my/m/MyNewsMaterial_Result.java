/*
 * Holds one page of a my-news-material result: paging numbers, a request URL, a flag, and the
 * page's MyNewsMaterial_Item list. The fields are package-private and go through plain getters and
 * setters with no checks. Any value is kept as given, including a null item list.
 */
package com.caldara.sytania.discovery.news_material.my.m;

import com.greendao.model.MyNewsMaterial_Item;

import java.util.List;

public class MyNewsMaterial_Result {
    /**
     * Numbers never set stay 0, showMaxPageBar stays false, and requestUrl and items stay null.
     */
    int maxPage;
    int pageNum;
    int firstPageBarNum;
    int endPageBarNum;
    int pageSize;
    int total;
    String requestUrl;
    boolean showMaxPageBar;

    /**
     * getItems and setItems pass this same list reference, so changes made through either affect
     * the stored list.
     */
    List<MyNewsMaterial_Item> items;

    /**
     * 获取 maxPage
     */
    public int getMaxPage() {
        return maxPage;
    }

    /**
     * 设置 maxPage
     */
    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    /**
     * 获取 pageNum
     */
    public int getPageNum() {
        return pageNum;
    }

    /**
     * 设置 pageNum
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * 获取 firstPageBarNum
     */
    public int getFirstPageBarNum() {
        return firstPageBarNum;
    }

    /**
     * 设置 firstPageBarNum
     */
    public void setFirstPageBarNum(int firstPageBarNum) {
        this.firstPageBarNum = firstPageBarNum;
    }

    /**
     * 获取 endPageBarNum
     */
    public int getEndPageBarNum() {
        return endPageBarNum;
    }

    /**
     * 设置 endPageBarNum
     */
    public void setEndPageBarNum(int endPageBarNum) {
        this.endPageBarNum = endPageBarNum;
    }

    /**
     * 获取 pageSize
     */
    public int getPageSize() {
        return pageSize;
    }

    /**
     * 设置 pageSize
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * 获取 total
     */
    public int getTotal() {
        return total;
    }

    /**
     * 设置 total
     */
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * 获取 requestUrl
     */
    public String getRequestUrl() {
        return requestUrl;
    }

    /**
     * 设置 requestUrl
     */
    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    /**
     * 获取 showMaxPageBar
     */
    public boolean isShowMaxPageBar() {
        return showMaxPageBar;
    }

    /**
     * 设置 showMaxPageBar
     */
    public void setShowMaxPageBar(boolean showMaxPageBar) {
        this.showMaxPageBar = showMaxPageBar;
    }

    /**
     * 获取 items
     */
    public List<MyNewsMaterial_Item> getItems() {
        return items;
    }

    /**
     * 设置 items
     */
    public void setItems(List<MyNewsMaterial_Item> items) {
        this.items = items;
    }

    /**
     * Puts every field on one line. items goes through the list's own toString, so each item
     * prints as its own toString gives, and a null list prints as null.
     */
    @Override
    public String toString() {
        return "JIZHE [maxPage=" + maxPage + ", pageNum=" + pageNum + ", firstPageBarNum=" + firstPageBarNum
                + ", endPageBarNum=" + endPageBarNum + ", pageSize=" + pageSize + ", total=" + total
                + ", requestUrl=" + requestUrl + ", showMaxPageBar=" + showMaxPageBar + ", items=" + items + "]";
    }
}
