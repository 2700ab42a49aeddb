package com.caldara.sytania.my.notification.jpush;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Tells InformationReceiver whether the app still has a task of its own running.
 */
public class SystemUtils {

    /**
     * True when a running task has an activity of the given package at its base.
     */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(100);
        if (tasks == null) return false;
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (task.baseActivity != null && packageName.equals(task.baseActivity.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
