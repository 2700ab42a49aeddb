package com.caldara.sytania.utils;

import android.content.Context;

import com.caldara.sytania.App;

/**
 * dp/sp/px conversion and the text size chosen in the settings.
 */
public class DisplayUtil {

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int dip2px(Context context, float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The title size in sp: the base size plus the reader's text size step (App.TEXTSIZE).
     */
    public static float getTitleTextViewSize(Context context) {
        return 10 + App.TEXTSIZE;
    }
}
