/*
 * Fetches one page of search results over HTTP and reports either the parsed NewsListInfo or a
 * failure to an onGetDatasListener. The request is asynchronous, so getDatas returns before either
 * callback runs.
 */
package com.caldara.sytania.search.m;

import com.caldara.sytania.Constant;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.home_page.information.m.NewsListInfo;
import com.caldara.sytania.utils.AsyncClient;
import com.caldara.sytania.utils.Lo;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

public class GetSearchDatas {
    /**
     * @param sValue   搜索内容
     * @param pageNum  请求第几页，默认从0开始
     * @param onGetDatasListener
     */
    public void getDatas(String sValue, final int pageNum, final
                         onGetDatasListener onGetDatasListener) {
        // pageNum is zero-based. sValue goes into the query string URL-encoded as UTF-8, and the page size
        // always comes from Constant.PAGESIZE.
        RequestParams params = new RequestParams("sValue", sValue);
        String url = UrlAddress.SEARCH + "?pageNum=" +
                pageNum + "&pageSize=" + Constant.PAGESIZE;
        Lo.xf("search+" + url + "&" + params);

        AsyncClient.GetRequest(url, params, new AsyncClient.Request3Listener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                Lo.xf("response" + response);
                // Parses with the shared Constant.getGson() instance rather than the gson argument
                // passed in.
                NewsListInfo info = Constant.getGson().fromJson(response, NewsListInfo.class);
                // A server error flag, a missing result or a missing item list all count as
                // failure, so onSuccess only receives data whose getResult().getItems() is
                // non-null.
                if (info.isError() || info.getResult() == null || info.getResult().getItems() == null){
                    onGetDatasListener.onFails("");
                    return;
                }
                onGetDatasListener.onSuccess(info);
            }

            @Override
            public void onFail() {
                onGetDatasListener.onFails("");
            }
        });
    }

    /**
     * onFails receives an empty string from this class, both from the transport failure and from
     * the content checks.
     */
    public interface onGetDatasListener {
        void onSuccess(NewsListInfo data);

        void onFails(String message);
    }
}
