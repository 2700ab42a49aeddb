// Stand-in for Tencent X5 (com.tencent.smtt, a browser engine, not served): hands every setting on to the android.webkit.WebSettings of the wrapped WebView.
package com.tencent.smtt.sdk;

@SuppressWarnings("deprecation")
public class WebSettings {
    /**
     * Each of these enums has a single constant, while X5's, like android.webkit's, have more
     * (such as NORMAL, SINGLE_COLUMN, ON, OFF, LOW); each is mapped to android.webkit by name
     * through valueOf.
     */
    public enum LayoutAlgorithm {NARROW_COLUMNS}

    public enum PluginState {ON_DEMAND}

    public enum RenderPriority {HIGH}

    private final android.webkit.WebSettings s;

    WebSettings(android.webkit.WebSettings settings) {
        s = settings;
    }

    public void setBuiltInZoomControls(boolean b) { s.setBuiltInZoomControls(b); }

    public void setLayoutAlgorithm(LayoutAlgorithm a) { s.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(a.name())); }

    public void setTextZoom(int zoom) { s.setTextZoom(zoom); }

    public void setLoadWithOverviewMode(boolean b) { s.setLoadWithOverviewMode(b); }

    public void setSavePassword(boolean b) { s.setSavePassword(b); }

    public void setSaveFormData(boolean b) { s.setSaveFormData(b); }

    public void setJavaScriptEnabled(boolean b) { s.setJavaScriptEnabled(b); }

    public void setGeolocationEnabled(boolean b) { s.setGeolocationEnabled(b); }

    public void setDomStorageEnabled(boolean b) { s.setDomStorageEnabled(b); }

    public void setSupportMultipleWindows(boolean b) { s.setSupportMultipleWindows(b); }

    public void setAllowFileAccess(boolean b) { s.setAllowFileAccess(b); }

    public void setAppCacheEnabled(boolean b) { s.setAppCacheEnabled(b); }

    public void setDatabaseEnabled(boolean b) { s.setDatabaseEnabled(b); }

    public void setAppCacheMaxSize(long size) { s.setAppCacheMaxSize(size); }

    public void setAppCachePath(String path) { s.setAppCachePath(path); }

    public void setDatabasePath(String path) { s.setDatabasePath(path); }

    public void setGeolocationDatabasePath(String path) { s.setGeolocationDatabasePath(path); }

    public void setPluginState(PluginState p) { s.setPluginState(android.webkit.WebSettings.PluginState.valueOf(p.name())); }

    public void setRenderPriority(RenderPriority p) { s.setRenderPriority(android.webkit.WebSettings.RenderPriority.valueOf(p.name())); }
}
