/*
 * Requests one page of a reporter's news list over HTTP GET and reports the outcome through a
 * RequestModelCallBackListener. A transport failure goes to getRequestFail. A false "error" field
 * leads to parsing the whole body into NewsListInfo and calling getInfoSuccess. A true one leads
 * to a toast of "errorMsg" and getInfoError.
 */
package com.caldara.sytania.my.user_info.m;

import com.caldara.sytania.Constant;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.base.RequestModelCallBackListener;
import com.caldara.sytania.home_page.information.m.NewsListInfo;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUserData {
    public void getFw(int currentPage, int usrId, final RequestModelCallBackListener<NewsListInfo> requestModelCallBackListener) {
        // The page size is fixed at 10, and currentPage and usrId go into the query unchanged, so
        // page 2 for id 7 gives ?pageSize=10&pageNum=2&reporterId=7.
        String url = UrlAddress.JZXW + "?pageSize=10&pageNum=" + currentPage + "&reporterId=" + usrId;
        //记者信息
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        requestModelCallBackListener.getRequestFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Lo.k("response+" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A response without a boolean "error" field throws JSONException, so
                            // the error callback runs.
                            boolean error = jsonObject.getBoolean("error");

                            // The body is parsed twice: first as a JSONObject to read the flag,
                            // then with Gson into NewsListInfo.
                            if (!error) {
                                //没有异常
                                NewsListInfo newsListInfo = Constant.getGson().fromJson(response, NewsListInfo.class);
                                if (requestModelCallBackListener != null) {
                                    requestModelCallBackListener.getInfoSuccess(newsListInfo);
                                }
                            } else if (error) {
                                //有异常
                                String errorMsg = jsonObject.optString("errorMsg");
                                if (errorMsg != null)
                                    ToastUtils.showLong(errorMsg);
                                requestModelCallBackListener.getInfoError();
                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON also ends here, so callers see it as a
                            // server error rather than a request failure.
                            requestModelCallBackListener.getInfoError();
                        }
                    }
                });
    }


}
