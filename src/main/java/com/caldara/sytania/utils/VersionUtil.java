package com.caldara.sytania.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's version name, as shown on the settings screen.
 */
public class VersionUtil {

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
