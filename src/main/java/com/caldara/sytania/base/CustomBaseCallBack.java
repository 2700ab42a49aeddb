/*
 * Wraps a RequestListCallBackListener in an OkHttpUtils StringCallback that turns each reply into
 * one of four outcomes. A transport error goes to getRequestFail. Otherwise the body is trimmed
 * and parsed into BaseListCallBack with Constant's Gson. A null result or a JsonSyntaxException
 * goes to jsonAnalysisFailed, an isError result goes to getInfoError, and any other result passes
 * getResult to getInfoSuccess. Each getCallback call makes a new callback, but all of them share
 * the listener given to the constructor.
 */
package com.caldara.sytania.base;

import android.support.annotation.NonNull;

import com.caldara.sytania.Constant;
import com.caldara.sytania.utils.Lo;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * [列表]自定义回调处理
 */

public class CustomBaseCallBack {

    private RequestListCallBackListener requestCallBackListener;

    /**
     * 请求回调接口构造子
     */
    public CustomBaseCallBack(@NonNull RequestListCallBackListener mrequestCallBackListener) {
        requestCallBackListener = mrequestCallBackListener;
    }

    /**
     * 获取Callback
     */
    public Callback getCallback() {
        return new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Lo.xf("e:" + e.toString());
                requestCallBackListener.getRequestFail();

            }

            @Override
            public void onResponse(String response, int id) {
                Lo.xf("response:" + response);
                try
                {
                    BaseListCallBack baseCallBack = Constant.getGson().fromJson(response.trim(), BaseListCallBack.class);
                    // Gson returns null for a body that is empty after trimming, and that case is
                    // reported as a parse failure.
                    if (baseCallBack == null)
                    {
                        requestCallBackListener.jsonAnalysisFailed();
                    } else if (baseCallBack.isError())
                    { //接口返回错误信息
                        requestCallBackListener.getInfoError();
                    } else
                    {  //接口返回正确数据
                        requestCallBackListener.getInfoSuccess(baseCallBack.getResult());
                    }
                } catch (JsonSyntaxException jex)
                {
                    // Only JsonSyntaxException is caught. Any other exception from parsing or from
                    // the listener leaves this method.
                    Lo.xf("JsonSyntaxException:" + jex.toString());
                    //Json数据解析失败⚠️
                    requestCallBackListener.jsonAnalysisFailed();
                }

            }
        };
    }


}
