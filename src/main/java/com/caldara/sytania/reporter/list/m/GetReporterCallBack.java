/*
 * Fetches one page of reporter items, ten per page, from one of two server endpoints and hands the
 * parsed JiZhe_Result to a RequestModelCallBackListener. Both methods build the URL, post it
 * through AsyncClient, and on success parse the JSON with the shared Gson. On failure code 1 the
 * server message is toasted and getInfoError is called; code 3 toasts a network error and calls
 * getRequestFail. With a null listener no request is sent.
 */
package com.caldara.sytania.reporter.list.m;

import android.content.Context;

import com.caldara.sytania.Constant;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.base.RequestModelCallBackListener;
import com.caldara.sytania.utils.AsyncClient;
import com.caldara.sytania.utils.ToastUtils;

import org.json.JSONObject;

public class GetReporterCallBack {

    public void getZLJZ(Context context, int currentPage, final RequestModelCallBackListener<JiZhe_Result> requestModelCallBackListener) {
        if (requestModelCallBackListener != null) {
            // currentPage goes into pageNum unchanged: page 2 gives ZLJZFY?pageSize=10&pageNum=2.
            String url =  UrlAddress.ZLJZFY + "?pageSize=10&pageNum=" + currentPage;
            AsyncClient.post(context, url, new AsyncClient.PostCallBackListener() {
                @Override
                public void onSuccess(JSONObject response) {
                    // Parsing runs inside onSuccess, so a body Gson cannot map throws here instead
                    // of reaching getInfoError.
                    JiZhe_Result jiZhe_result = Constant.getGson().fromJson(response.toString(), JiZhe_Result.class);
                    requestModelCallBackListener.getInfoSuccess(jiZhe_result);
                }

                @Override
                public void onFail(int what, String msg) {

                    // Only codes 1 and 3 are handled; a failure with any other code calls no
                    // listener method, leaving the caller waiting.
                    switch (what) {
                        case 1:
                            if (msg != null) {
                                ToastUtils.showLong(msg);
                            }
                            requestModelCallBackListener.getInfoError();
                            break;
                        case 3:
                            ToastUtils.showLong("网络请求失败");
                            requestModelCallBackListener.getRequestFail();
                            break;
                    }
                }
            });
        }

    }

    public void getTYJZ(Context context, int currentPage, final RequestModelCallBackListener<JiZhe_Result> requestModelCallBackListener) {
        if (requestModelCallBackListener != null) {
            // Same request and failure handling as getZLJZ, sent to TYJZFY instead.
            String url = UrlAddress.TYJZFY + "?pageSize=10&pageNum=" + currentPage;
            AsyncClient.post(context, url, new AsyncClient.PostCallBackListener() {
                @Override
                public void onSuccess(JSONObject response) {
                    JiZhe_Result jiZhe_result = Constant.getGson().fromJson(response.toString(), JiZhe_Result.class);
                    requestModelCallBackListener.getInfoSuccess(jiZhe_result);
                }

                @Override
                public void onFail(int what, String msg) {

                    switch (what) {
                        case 1:
                            if (msg != null) {
                                ToastUtils.showLong(msg);
                            }
                            requestModelCallBackListener.getInfoError();
                            break;
                        case 3:
                            ToastUtils.showLong("网络请求失败");
                            requestModelCallBackListener.getRequestFail();
                            break;
                    }
                }
            });
        }

    }



}
