/*
 * Reads the screen's pixel size and converts dp to pixels from the context's display metrics.
 */
package com.caldara.sytania.utils;

import android.content.Context;

/**
 * Screen size and dp conversion.
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds instead of truncating: 3 dp at density 1.5 is 4.5,
        // which becomes 5, not 4.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
