package com.caldara.sytania.my.follow_fans.m;

import com.greendao.model.Follow_Item;

import java.util.List;

/**
 * One page of the follow list with its paging figures.
 */
public class Follow_Result {
    int maxPage;
    int pageNum;
    int total;
    List<Follow_Item> items;

    public int getMaxPage() {
        return maxPage;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotal() {
        return total;
    }

    public List<Follow_Item> getItems() {
        return items;
    }
}
