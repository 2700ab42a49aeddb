/*
 * Debug log helpers. k and x write through android Log under the tags devlog and xf, and kk and xf
 * go through Logger after setting those same tags. All four write nothing unless Constant.showLog
 * is true, while error and json always log.
 */
package com.caldara.sytania.utils;

import android.util.Log;

import com.caldara.sytania.Constant;
import com.orhanobut.logger.Logger;

public class Lo {
    public static void k(String msg) {
        if (Constant.showLog) {
            Log.d("devlog", msg);
        }
    }
    public static void kk(String msg) {

        if (Constant.showLog) {
            Logger.init("devlog");
            Logger.d(msg);
        }

    }
    public static void x(String msg) {
        if (Constant.showLog) {
            Log.d("xf", msg);
        }
    }
    public static void xf(String msg) {

        if (Constant.showLog) {
            Logger.init("xf");
            Logger.d(msg);
        }

    }

    public static void error(String msg) {

        Logger.e(msg);

    }

    public static void json(String msg) {

    Logger.json(msg);

    }
}
