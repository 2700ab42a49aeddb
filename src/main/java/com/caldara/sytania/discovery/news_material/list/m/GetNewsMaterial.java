/*
 * Fetches one page of news material from the server by POST and turns the reply into callbacks. On
 * success it passes a parsed NewsMaterial_Result; on failure it picks one of two error callbacks
 * from the failure code.
 */
package com.caldara.sytania.discovery.news_material.list.m;

import android.content.Context;

import com.caldara.sytania.Constant;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.base.RequestModelCallBackListener;
import com.caldara.sytania.utils.AsyncClient;

import org.json.JSONObject;

public class GetNewsMaterial {

    public void newsMaterialList(Context context, int pagenum, final RequestModelCallBackListener<NewsMaterial_Result> requestModelCallBackListener) {
        // The page size is fixed at 10 and the page number is passed through unchanged, so pagenum
        // 2 appends "?pageSize=10&pageNum=2" to the base address.
        String url = UrlAddress.BaoLiaoList + "?pageSize=10&pageNum=" + pagenum;

        AsyncClient.post(context, url, new AsyncClient.PostCallBackListener() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (requestModelCallBackListener != null) {
                    // The JSON reply is turned back into a string and mapped onto
                    // NewsMaterial_Result by field name; this parsing happens only when a listener
                    // exists.
                    NewsMaterial_Result newsMaterial_result = Constant.getGson().fromJson(jsonObject.toString(), NewsMaterial_Result.class);
                    requestModelCallBackListener.getInfoSuccess(newsMaterial_result);
                }
            }

            @Override
            public void onFail(int backno, String msg) {
                // Code 1 maps to getInfoError and code 3 to getRequestFail; any other code reaches
                // neither callback.
                switch (backno) {
                    case 1:
                        if (requestModelCallBackListener != null) {
                            requestModelCallBackListener.getInfoError();
                        }
                        break;
                    case 3:
                        if (requestModelCallBackListener != null) {
                            requestModelCallBackListener.getRequestFail();
                        }
                        break;
                }
            }
        });
    }
}
