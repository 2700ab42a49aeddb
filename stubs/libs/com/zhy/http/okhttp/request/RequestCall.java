// Stand-in for okhttputils (com.zhy:okhttputils, not served): one built request; execute sends it with okhttp3 and reports to the callback on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

@SuppressWarnings({"unchecked", "rawtypes"})
public class RequestCall {
    private final OkHttpRequestBuilder<?> builder;
    private Call call;
    private boolean canceled;

    public RequestCall(OkHttpRequestBuilder<?> builder) {
        this.builder = builder;
    }

    // Every callback call in this stub passes id 0, whereas okhttputils passes the id that was
    // given to the request builder.
    public void execute(final Callback callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        try {
            call = utils.getOkHttpClient().newCall(builder.buildRequest());
        } catch (final Exception e) {
            utils.getDelivery().post(() -> callback.onError(null, e, 0));
            return;
        }
        if (canceled) call.cancel();
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call c, final IOException e) {
                utils.getDelivery().post(() -> callback.onError(c, e, 0));
            }

            @Override
            public void onResponse(final Call c, Response response) {
                try {
                    if (c.isCanceled()) throw new IOException("Canceled");
                    if (!response.isSuccessful()) throw new IOException("request failed, response code " + response.code());
                    final Object result = callback.parseNetworkResponse(response, 0);
                    utils.getDelivery().post(() -> callback.onResponse(result, 0));
                } catch (final Exception e) {
                    utils.getDelivery().post(() -> callback.onError(c, e, 0));
                } finally {
                    response.close();
                }
            }
        });
    }

    public void cancel() {
        canceled = true;
        if (call != null) call.cancel();
    }
}
