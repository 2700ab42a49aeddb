/*
 * Pairs one MediaChooseListModel.ItemsBean with a subscription flag in a mutable holder; the item
 * is kept by reference, so changes made to it elsewhere show here too.
 */
package com.caldara.sytania.home_page.media_library.m;

public class EventPostModel {
    private MediaChooseListModel.ItemsBean data;
    private boolean isSubscibe;

    public EventPostModel(MediaChooseListModel.ItemsBean data, boolean isSubscibe) {
        this.data = data;
        this.isSubscibe = isSubscibe;
    }

    public MediaChooseListModel.ItemsBean getData() {
        return data;
    }

    public void setData(MediaChooseListModel.ItemsBean data) {
        this.data = data;
    }

    public boolean isSubscibe() {
        return isSubscibe;
    }

    public void setSubscibe(boolean subscibe) {
        isSubscibe = subscibe;
    }

    @Override
    public String toString() {
        // data goes through string concatenation, so a null item prints as "null".
        return "EventPostModel{" +
                "data=" + data +
                ", isSubscibe=" + isSubscibe +
                '}';
    }
}
