/*
 * Wraps the collection requests: fetching a page of the user's collection list, checking whether
 * one article is collected, and adding or removing a collection. Each method builds its
 * parameters, sends them through AsyncClient and answers through the callback it was given. Only
 * getList and checkIsCollect read the response body. The add and delete calls report success
 * whenever the transport does, and pass the transport's message on failure.
 */
package com.caldara.sytania.my.collection.m;

import com.caldara.sytania.Constant;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.home_page.information.m.NewsListInfo;
import com.caldara.sytania.listener.OnSimpleListener;
import com.caldara.sytania.my.collection.i.IShowPreIsCollection;
import com.caldara.sytania.utils.AnnotationUtils;
import com.caldara.sytania.utils.AsyncClient;
import com.caldara.sytania.utils.Lo;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCollectionDatas {

    /**
     * pageNum goes into the URL as given, so the caller picks the page, while the page size always
     * comes from Constant.PAGESIZE.
     */
    public void getList(String pageNum, final onGetListListener onGetListListener) {

        AsyncClient.post(UrlAddress.SCLIST + "?pageNum=" + pageNum + "&pageSize=" + Constant.PAGESIZE, new AsyncClient.PostCallStringBackListener() {
            @Override
            public void onSuccess(String response) {
                Lo.xf("GetCollectionDatas getList---" + response);
                JSONObject j;
                try {
                    j = new JSONObject(response);
                    // The body carries an error flag; when it is true, errorMsg goes to onFails
                    // and Gson is not used. A body that lacks this key or is not JSON lands in the
                    // catch below.
                    if (j.getBoolean("error")) {
                        onGetListListener.onFails(j.getString("errorMsg"));
                    } else {
                        // The whole response is parsed a second time, by Gson, into NewsListInfo;
                        // Gson's own parse errors are not JSONException and are not caught here.
                        NewsListInfo info = Constant.getGson().fromJson(response, NewsListInfo.class);
                        onGetListListener.onSuccess(info);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed responses get a fixed message instead of the parser's text.
                    onGetListListener.onFails("数据解析失败，请稍后再试");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                onGetListListener.onFails(msg);
            }


        });

    }

    public void checkIsCollect(String articleId, final IShowPreIsCollection onSimpleListener) {
        // Signed-out users get no request and no callback.
        if (Constant.isLogin()) {
            RequestParams rp = new RequestParams();
            rp.put("articleId", articleId);
            AsyncClient.PostRequest(UrlAddress.CXSC, rp, new AsyncClient.RequestListener() {
                @Override
                public void onSuccess(String response, Gson g, String cookieID) {
                    Lo.xf("Activity_NewsContent CheckIsCollect:" + response);
                    JSONObject j;
                    try {
                        j = new JSONObject(response);
                        // The listener is called only when error is false and result.isCollection
                        // can be read; an error response, a parse failure or a failed request
                        // leaves it uncalled.
                        if (!j.getBoolean("error")) {
                            JSONObject result = j.getJSONObject("result");
                            onSimpleListener.onIsArticleCollect(result.getBoolean("isCollection"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail() {
                }
            });

        }
    }

    /**
     * Deletes by collection id, the id each list row carries, rather than by article id.
     */
    public void deleteCollectionInUserList(String collectionId, final OnSimpleListener onSimpleListener) {
        RequestParams rp = new RequestParams();
        rp.put("collectionId", collectionId);
        Lo.xf("deleteCollectionInUserList---" + UrlAddress.SCSCLIST + rp.toString());
        AsyncClient.post(UrlAddress.SCSCLIST, rp, new AsyncClient.PostCallStringBackListener() {
            @Override
            public void onSuccess(String response) {
                Lo.xf("GetCollectionDatas deleteCollectionInUserList---" + response);
                // Success depends on the transport alone; the body's error flag is not checked.
                onSimpleListener.onSuccess();
            }

            @Override
            public void onFail(int code, String msg) {
                // Concatenating with "" turns a null message into the text "null" instead of
                // passing null on.
                onSimpleListener.onFails("" + msg);
            }
        });
    }


    /**
     * Deletes by article id, with articleType choosing the collectionType parameter.
     */
    public void deleteCollection(String articleId, @AnnotationUtils.getCommentType int articleType, final OnSimpleListener onSimpleListener) {
        RequestParams rp = new RequestParams();
        rp.put("articleId", articleId);
        // Type 3 sends "disclose" and type 0 sends "subscibe", the same numbers
        // Activity_My_Collect.onItemClick assigns; any other type, such as 1 or 2, posts only
        // articleId.
        if (3 == articleType) {
            rp.put("collectionType", "disclose");
        } else if (articleType == 0) {
            rp.put("collectionType", "subscibe");
        }

        Lo.xf("deleteCollection---" + UrlAddress.SCSC + rp.toString());
        AsyncClient.post(UrlAddress.SCSC, rp, new AsyncClient.PostCallStringBackListener() {
            @Override
            public void onSuccess(String response) {
                Lo.xf("GetCollectionDatas delete---" + response);
                onSimpleListener.onSuccess();

            }

            @Override
            public void onFail(int code, String msg) {
                onSimpleListener.onFails("" + msg);
            }
        });
    }


    /**
     * Follows the same collectionType rule as deleteCollection but posts to the add address.
     */
    public void addCollection(String articleId, @AnnotationUtils.getCommentType int articleType, final OnSimpleListener onSimpleListener) {
        RequestParams rp = new RequestParams();
        rp.put("articleId", articleId);
        if (3 == articleType) {
            rp.put("collectionType", "disclose");
        } else if (articleType == 0) {
            rp.put("collectionType", "subscibe");
        }
        Lo.xf("addCollection---" + UrlAddress.SCTJ + rp.toString());
        AsyncClient.post(UrlAddress.SCTJ, rp, new AsyncClient.PostCallStringBackListener() {
            @Override
            public void onSuccess(String response) {
                Lo.xf("GetCollectionDatas add---" + response);
                onSimpleListener.onSuccess();

            }

            @Override
            public void onFail(int code, String msg) {
                onSimpleListener.onFails("" + msg);
            }
        });
    }


    /**
     * Callback for getList: onSuccess gets the parsed page, and onFails gets a message from the
     * server, the fixed parse message or the transport.
     */
    public interface onGetListListener {
        void onSuccess(NewsListInfo info);

        void onFails(String msg);
    }

}
