// Stand-in for okhttputils (com.zhy:okhttputils, not served): what every request builder takes.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

@SuppressWarnings("unchecked")
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected Object tag;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected final Map<String, String> headers = new LinkedHashMap<>();

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    public T addParams(String key, String value) {
        params.put(key, value);
        return (T) this;
    }

    public T addHeader(String key, String value) {
        headers.put(key, value);
        return (T) this;
    }

    public T params(Map<String, String> params) {
        this.params.putAll(params);
        return (T) this;
    }

    public RequestCall build() {
        return new RequestCall(this);
    }

    /** Called when the request is sent, so a bad URL reaches the callback's onError. */
    public abstract Request buildRequest();
}
