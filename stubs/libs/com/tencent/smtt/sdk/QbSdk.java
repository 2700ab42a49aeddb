// Stand-in for Tencent X5 (com.tencent.smtt, a browser engine, not served): engine start-up; the system WebView it hands on to needs none, so it is ready at once.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished();
    }

    private static boolean inited;

    public static boolean isTbsCoreInited() {
        return inited;
    }

    public static void preInit(Context context, PreInitCallback callback) {
        inited = true;
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished();
        }
    }
}
