// Stand-in for Tencent X5 (com.tencent.smtt, a browser engine, not served): the callback that closes a full-screen (video) view.
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {
    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
