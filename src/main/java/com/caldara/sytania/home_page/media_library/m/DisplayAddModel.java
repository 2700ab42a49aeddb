/*
 * Holds one mutable boolean flag, set when constructed and changed afterwards only through its
 * setter.
 */
package com.caldara.sytania.home_page.media_library.m;

public class DisplayAddModel {
    private boolean isDisplay;

    public DisplayAddModel(boolean display) {
        isDisplay = display;
    }

    public boolean isDisplay() {
        return isDisplay;
    }

    public void setDisplay(boolean diaplay) {
        isDisplay = diaplay;
    }
}
