package com.caldara.sytania.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本信息
 */
public class VersionUtil {

    /**
     * The app's versionName, or "" if it can't be read.
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
