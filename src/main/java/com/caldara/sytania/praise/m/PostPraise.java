/*
 * Sends a like request for articles. It builds form parameters from a comma-joined id string,
 * posts them to UrlAddress.XWDZ through AsyncClient, and reports the outcome to the caller's
 * OnSimpleListener.
 */
package com.caldara.sytania.praise.m;

import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.listener.OnSimpleListener;
import com.caldara.sytania.utils.AsyncClient;
import com.caldara.sytania.utils.Lo;
import com.loopj.android.http.RequestParams;

public class PostPraise {

    /**
     * 点赞请求
     * @param articleIdList             文章id
     * @param onSimpleListener          请求成功监听
     */
    public void postPraise(String articleIdList, final OnSimpleListener onSimpleListener) {
        RequestParams params = new RequestParams();
        params.add("articleIdList", articleIdList);

        AsyncClient.post(UrlAddress.XWDZ, params, new AsyncClient.PostCallStringBackListener() {
            @Override
            public void onSuccess(String response) {
                Lo.xf("response" + response);
                // The response body is only logged; the listener gets no data, just the success
                // signal.
                onSimpleListener.onSuccess();
            }

            @Override
            public void onFail(int code, String msg) {
                // Concatenating with an empty string turns a null message into the text "null".
                onSimpleListener.onFails("" + msg);
            }
        });
    }
}
