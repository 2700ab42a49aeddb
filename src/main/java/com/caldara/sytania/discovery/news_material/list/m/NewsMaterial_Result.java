/*
 * Plain data holder that Gson fills from the paging reply of the news material request. The
 * presenter reads maxPage, pageNum and items to decide what to show and whether another page
 * exists.
 */
package com.caldara.sytania.discovery.news_material.list.m;

import com.greendao.model.NewsMaterial_Item;

import java.util.List;

public class NewsMaterial_Result {

    /**
     * Upper bound for paging: the presenter offers another page only while pageNum + 1 is below
     * this value.
     */
    int maxPage;
    /**
     * The page the server reports it returned; the presenter adds 1 to it to get the page number
     * it hands to the view.
     */
    int pageNum;
    int firstPageBarNum;
    int endPageBarNum;
    int pageSize;
    int total;
    /**
     * The fields are package-private with no name annotations, so the JSON keys must match these
     * field names exactly for Gson to fill them.
     */
    String requestUrl;
    boolean showMaxPageBar;
    /**
     * Gson leaves this null when the reply has no items key, and that null is passed on to the
     * view and the cache as is.
     */
    List<NewsMaterial_Item> items;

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

    public List<NewsMaterial_Item> getItems() {
        return items;
    }

    public void setItems(List<NewsMaterial_Item> items) {
        this.items = items;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Builds a one-line dump of every field; items is printed through the list's own toString,
        // so each item's toString appears inside the brackets.
        return "JIZHE [maxPage=" + maxPage + ", pageNum=" + pageNum
                + ", firstPageBarNum=" + firstPageBarNum + ", endPageBarNum="
                + endPageBarNum + ", pageSize=" + pageSize + ", total="
                + total + ", requestUrl=" + requestUrl + ", showMaxPageBar="
                + showMaxPageBar + ", items=" + items + "]";
    }


}
