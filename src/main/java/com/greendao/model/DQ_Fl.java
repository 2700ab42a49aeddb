/*
 * Plain mutable bean pairing a name with an integer orderId; the no-argument constructor leaves
 * name null and orderId 0.
 */
package com.greendao.model;

/**
 * description：地区分类
 */
public class DQ_Fl {

    private String name;
    private int orderId;

    public DQ_Fl() {
    }

    public DQ_Fl(String name, int orderId) {
        this.name = name;
        this.orderId = orderId;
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

}
