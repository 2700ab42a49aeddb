// Stand-in for Tencent X5 (com.tencent.smtt, a browser engine, not served): page-load callbacks, passed on from the wrapped android.webkit.WebView.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebViewClient {
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }
}
