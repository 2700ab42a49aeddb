/*
 * Wraps a given view in a popup window sized to its content. The popup is focusable, so it takes
 * touches and key input, and it has a transparent ColorDrawable background.
 */
package com.caldara.sytania.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class MallPopupWindow extends PopupWindow {
    public MallPopupWindow(Context mContext, View mMenuView) {
        super(mContext);
        this.setContentView(mMenuView);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);
    }
}
