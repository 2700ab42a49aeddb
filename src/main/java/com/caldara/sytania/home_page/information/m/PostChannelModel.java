/*
 * Immutable pair, set once in the constructor and read through two getters. A receiver should
 * check getList for null before replacing its channels.
 */
package com.caldara.sytania.home_page.information.m;

import com.greendao.model.ChannelItem;

import java.util.List;

/**
 * 频道管理返回首页的事件：新的用户频道列表（没有改变时为null）和要显示的栏目位置
 */
public class PostChannelModel {
    private List<ChannelItem> list;
    private int postion;

    public PostChannelModel(List<ChannelItem> list, int postion) {
        this.list = list;
        this.postion = postion;
    }

    public List<ChannelItem> getList() {
        return list;
    }

    public int getPostion() {
        return postion;
    }
}
