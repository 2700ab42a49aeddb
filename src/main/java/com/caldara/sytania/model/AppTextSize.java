package com.caldara.sytania.model;

/**
 * The reader's text size, one row in App.db.
 */
public class AppTextSize {

    private int id;
    private int size;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
