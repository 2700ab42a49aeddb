package com.caldara.sytania.utils;

import android.util.SparseArray;

/**
 * 防止重复点击: a click counts as "fast" when the last click under the same key (usually a view
 * id) came less than the interval ago.
 */
public class ButtonOnclickTimeIntervalUtil {
    private static final long INTERVAL = 1000L;
    private static final SparseArray<Long> lastClickTimes = new SparseArray<>();

    public static boolean isFastDoubleClick(int key) {
        return isFastDoubleClick(key, INTERVAL);
    }

    public static synchronized boolean isFastDoubleClick(int key, long interval) {
        long time = System.currentTimeMillis();
        Long last = lastClickTimes.get(key);
        if (last != null && time - last < interval) {
            return true;
        }
        lastClickTimes.put(key, time);
        return false;
    }
}
