package com.caldara.sytania.my.follow_fans.m;

import com.greendao.model.Fans_Item;

import java.util.List;

/**
 * One page of the fans list with its paging figures.
 */
public class Fans_Result {
    int maxPage;
    int pageNum;
    int total;
    List<Fans_Item> items;

    public int getMaxPage() {
        return maxPage;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotal() {
        return total;
    }

    public List<Fans_Item> getItems() {
        return items;
    }
}
