/*
 * Performs the network calls for a disclose item's details screen: loading the item, reporting it,
 * paging its comments and posting a comment. Three calls send form parameters through
 * AsyncClient.post, while the comment page uses an OkHttpUtils GET with a query string. Results
 * are passed to the caller's listener, with transport failures and server-side rejections sent to
 * separate callbacks where the code distinguishes them.
 */
package com.caldara.sytania.discovery.news_material.details.m;

import com.caldara.sytania.Constant;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.base.RequestModelCallBackListener;
import com.caldara.sytania.comment.m.CommentModel;
import com.caldara.sytania.utils.AsyncClient;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class GetNewsMaterialDeatils {
    /**
     * The numeric id goes out as a string under discloseId, and the JSON reply is mapped by Gson
     * into NewsMaterial_Details. Any failure reaches the listener only as getRequestFail, with the
     * code and message dropped.
     */
    public void getDeatils(int id, final RequestModelCallBackListener<NewsMaterial_Details> requestModelCallBackListener) {
        RequestParams params = new RequestParams();
        params.add("discloseId", id + "");
        AsyncClient.post(UrlAddress.BaoLiaoDetails, params, new AsyncClient.PostCallBackListener() {
            @Override
            public void onSuccess(JSONObject response) {

                NewsMaterial_Details newsMaterial_my = Constant.getGson().fromJson(response.toString(), NewsMaterial_Details.class);
                Lo.k(newsMaterial_my.toString());
                requestModelCallBackListener.getInfoSuccess(newsMaterial_my);
            }

            @Override
            public void onFail(int code, String msg) {
                requestModelCallBackListener.getRequestFail();
            }
        });

    }

    public void postReport(int discloseId, String reason, final AsyncClient.PostCallBackListener postCallBackListener) {
        // When no listener is supplied, no report request is sent at all.
        if (postCallBackListener != null) {
            RequestParams params = new RequestParams();
            params.add("discloseId", discloseId + "");
            params.add("reason", reason);
            Lo.kk("discloseId+" + discloseId);
            Lo.kk("reason+" + reason);
            // Both outcomes are forwarded unchanged, so the caller sees the raw code and message
            // on failure.
            AsyncClient.post(UrlAddress.BaoLiaoJB, params, new AsyncClient.PostCallBackListener() {
                @Override
                public void onSuccess(JSONObject response) {
                    postCallBackListener.onSuccess(response);
                }

                @Override
                public void onFail(int code, String msg) {
                    postCallBackListener.onFail(code, msg);
                }
            });
        }

    }

    public void getComment(int currentPage, int articleId, final RequestModelCallBackListener<CommentModel> requestModelCallBackListener) {
        // Page size is fixed at 10. For example, currentPage 2 and articleId 57 produce
        // ?pageSize=10&pageNum=2&commenterModuleName=disclose&articleId=57 appended to PL_ALL.
        String url = UrlAddress.PL_ALL + "?pageSize=10&pageNum=" + currentPage + "&commenterModuleName=disclose&articleId=" + articleId;
        Lo.k("url+" + url);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Lo.k("onError");
                requestModelCallBackListener.getRequestFail();
            }

            @Override
            public void onResponse(String response, int id) {
                Lo.k("response+" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getBoolean throws if "error" is absent or not a boolean. That exception is
                    // caught below and only printed, so in that case the listener gets no
                    // callback.
                    boolean error = jsonObject.getBoolean("error");
                    if (!error) {
                        CommentModel commentModel = Constant.getGson().fromJson(response.toString(), CommentModel.class);
                        requestModelCallBackListener.getInfoSuccess(commentModel);
                    } else {
                        // A rejected request shows the server's errorMsg as a toast, then calls
                        // getInfoError, which is kept separate from getRequestFail used for
                        // transport errors.
                        String errorMsg = jsonObject.optString("errorMsg");
                        if (errorMsg != null) {
                            ToastUtils.showLong(errorMsg);
                        }
                        requestModelCallBackListener.getInfoError();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * The module name "disclose" matches the one getComment queries, so a posted comment belongs
     * to the same listing. On success the listener receives null, so it must not expect a payload.
     */
    public void postComment(String articleId, String content, final RequestModelCallBackListener requestModelCallBackListener) {

        RequestParams params = new RequestParams();
        params.add("articleId", articleId);
        params.add("content", content);
        params.add("commenterModuleName", "disclose");

        AsyncClient.post(UrlAddress.FBPL, params, new AsyncClient.PostCallBackListener() {
            @Override
            public void onSuccess(JSONObject response) {
                requestModelCallBackListener.getInfoSuccess(null);

            }

            @Override
            public void onFail(int code, String msg) {
                Lo.k("msg---" + msg);
                // Failure codes are mapped as follows: 1 goes to getInfoError, 3 goes to
                // getRequestFail, and any other code produces no callback.
                switch (code) {
                    case 1:
                        requestModelCallBackListener.getInfoError();
                        break;
                    case 3:
                        requestModelCallBackListener.getRequestFail();
                        break;
                    default:
                }

            }
        });

    }
}
