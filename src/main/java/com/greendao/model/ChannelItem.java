/*
 * Plain mutable bean for one row that ChannelItemDao persists in CHANNEL_ITEM, where each int
 * field becomes a NOT NULL INTEGER column and name is the only nullable one.
 */
package com.greendao.model;

/**
 * description：频道
 */
public class ChannelItem {

    private int id;
    private String name;
    private int orderId;
    /**
     * selected is an int rather than a boolean; the DAO binds and reads it as a raw integer, so
     * any value, not just 0 or 1, round-trips unchanged.
     */
    private int selected;
    private int type;

    public ChannelItem() {
    }

    public ChannelItem(int id, String name, int orderId, int selected, int type) {
        this.id = id;
        this.name = name;
        this.orderId = orderId;
        this.selected = selected;
        this.type = type;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrderId() {
        return this.orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getSelected() {
        return this.selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
