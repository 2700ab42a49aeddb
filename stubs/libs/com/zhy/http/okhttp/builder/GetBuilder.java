// Stand-in for okhttputils (com.zhy:okhttputils, not served): a GET; the params go into the query string.
package com.zhy.http.okhttp.builder;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    @Override
    public Request buildRequest() {
        HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) u.addQueryParameter(p.getKey(), p.getValue());
        return new Request.Builder().headers(Headers.of(headers)).url(u.build()).tag(tag).build();
    }
}
