// Stand-in for JsBridge (com.github.lzyzsd:jsbridge, not served): a WebView whose page calls registered Java handlers.
// The page calls WebViewJavascriptBridge.callHandler(name, dataString[, callbackFunctionName]); the handler runs on
// the main thread and its answer is passed to window[callbackFunctionName] when one is named.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // The page reaches Java through addJavascriptInterface, and names its callback as a global
        // function's name in a string; JsBridge itself passes messages through URL loads caught by
        // its WebViewClient and takes a JavaScript function as the callback.
        addJavascriptInterface(new Bridge(), "WebViewJavascriptBridge");
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    public class Bridge {
        @JavascriptInterface
        public void callHandler(String handlerName, String data) {
            callHandler(handlerName, data, null);
        }

        @JavascriptInterface
        public void callHandler(final String handlerName, final String data, final String callback) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    BridgeHandler handler = handlers.get(handlerName);
                    if (handler == null) return;
                    handler.handler(data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String answer) {
                            if (callback != null && !callback.isEmpty())
                                loadUrl("javascript:window[" + JSONObject.quote(callback) + "](" + JSONObject.quote(answer) + ")");
                        }
                    });
                }
            });
        }
    }
}
