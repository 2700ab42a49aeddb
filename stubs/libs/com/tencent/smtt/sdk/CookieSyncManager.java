// Stand-in for Tencent X5 (com.tencent.smtt, a browser engine, not served): hands cookie syncing on to android.webkit.CookieManager.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.webkit.CookieManager;

public class CookieSyncManager {
    private static final CookieSyncManager INSTANCE = new CookieSyncManager();

    public static CookieSyncManager createInstance(Context context) {
        return INSTANCE;
    }

    public static CookieSyncManager getInstance() {
        return INSTANCE;
    }

    public void sync() {
        CookieManager.getInstance().flush();
    }
}
