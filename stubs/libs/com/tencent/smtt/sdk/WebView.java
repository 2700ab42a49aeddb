// Stand-in for Tencent X5 (com.tencent.smtt, a browser engine, not served): a frame holding an android.webkit.WebView that does the work.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {
    public static class HitTestResult {
        private final android.webkit.WebView.HitTestResult r;

        HitTestResult(android.webkit.WebView.HitTestResult r) {
            this.r = r;
        }

        public int getType() {
            return r.getType();
        }

        public String getExtra() {
            return r.getExtra();
        }
    }

    private final android.webkit.WebView view;
    private final WebSettings settings;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        view = new android.webkit.WebView(context);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        settings = new WebSettings(view.getSettings());
    }

    public WebSettings getSettings() {
        return settings;
    }

    public void setWebViewClient(final WebViewClient client) {
        // Only page start, URL override, page finish and the old-style error callback reach the
        // client; X5 also hands on others, such as SSL errors and resource loads, which here get
        // android.webkit's default handling.
        view.setWebViewClient(client == null ? new android.webkit.WebViewClient() : new android.webkit.WebViewClient() {
            @Override
            public void onPageStarted(android.webkit.WebView v, String url, Bitmap favicon) {
                client.onPageStarted(WebView.this, url, favicon);
            }

            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(android.webkit.WebView v, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }

            @Override
            public void onPageFinished(android.webkit.WebView v, String url) {
                client.onPageFinished(WebView.this, url);
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onReceivedError(android.webkit.WebView v, int errorCode, String description, String failingUrl) {
                client.onReceivedError(WebView.this, errorCode, description, failingUrl);
            }
        });
    }

    public void setWebChromeClient(final WebChromeClient client) {
        // Only the full-screen view callbacks reach the client; progress, titles, JavaScript
        // dialogs and file choosers, which X5's WebChromeClient also receives, get
        // android.webkit's default handling here.
        view.setWebChromeClient(client == null ? new android.webkit.WebChromeClient() : new android.webkit.WebChromeClient() {
            @Override
            public void onShowCustomView(View v, final CustomViewCallback callback) {
                client.onShowCustomView(v, callback::onCustomViewHidden);
            }

            @Override
            public void onHideCustomView() {
                client.onHideCustomView();
            }

            @Override
            public View getVideoLoadingProgressView() {
                return client.getVideoLoadingProgressView();
            }
        });
    }

    // The long press lands on the wrapped view, so the listener goes there.
    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        view.setOnLongClickListener(listener);
    }

    public HitTestResult getHitTestResult() {
        android.webkit.WebView.HitTestResult r = view.getHitTestResult();
        return r == null ? null : new HitTestResult(r);
    }

    public void addJavascriptInterface(Object object, String name) { view.addJavascriptInterface(object, name); }

    public void loadUrl(String url) { view.loadUrl(url); }

    public void reload() { view.reload(); }

    public void stopLoading() { view.stopLoading(); }

    public boolean canGoBack() { return view.canGoBack(); }

    public void goBack() { view.goBack(); }

    public void onPause() { view.onPause(); }

    public void onResume() { view.onResume(); }

    public void pauseTimers() { view.pauseTimers(); }

    public void resumeTimers() { view.resumeTimers(); }

    public void destroy() {
        removeView(view);
        view.destroy();
    }
}
