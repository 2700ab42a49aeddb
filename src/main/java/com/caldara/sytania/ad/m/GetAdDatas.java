/*
 * Fetches the ad list with a GET to UrlAddress.AD and reports the outcome through an optional
 * OnGetAdListDatasListener. A response must have a false "error" flag and a result with at least
 * one item. In that case the items replace what AdDataDB holds, are passed to onSuccess, and
 * SpUtil.setLong is called with Constant.ADLIST. A network error, a true "error" flag or JSON that
 * cannot be read all call onFails instead.
 */
package com.caldara.sytania.ad.m;

import android.support.annotation.Nullable;

import com.caldara.sytania.Constant;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.ad.OnGetAdListDatasListener;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.SpUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class GetAdDatas {
    /**
     * The listener may be null, and every callback is guarded, so a caller can run the request
     * only to refresh the stored ads.
     */
    public void getDatas(@Nullable final OnGetAdListDatasListener onGetDatas) {
        OkHttpUtils
                .get()
                .url(UrlAddress.AD)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (onGetDatas != null) {
                            onGetDatas.onFails();
                        }
                        Lo.xf("ad+" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Lo.xf("ad+" + response);
                        try {
                            // getBoolean throws JSONException when "error" is missing or cannot be
                            // read as a boolean; that lands in the catch below and reports a
                            // failure.
                            if (!new JSONObject(response).getBoolean("error")) {
                                AdDataModel adDataModel = Constant.getGson().fromJson(response, AdDataModel.class);
                                // A successful response with a null or empty item list calls
                                // neither onSuccess nor onFails. It also leaves AdDataDB and the
                                // SpUtil value as they were.
                                if (adDataModel != null &&
                                        adDataModel.getResult().getItems() != null &&
                                        adDataModel.getResult().getItems().size() > 0) {
                                    // Storing comes before onSuccess and the SpUtil call, so all
                                    // three happen only for a non-empty list.
                                    AdDataDB.getInstance().clearAndSave(adDataModel.getResult().getItems());
                                    if (onGetDatas != null) {
                                        onGetDatas.onSuccess(adDataModel.getResult().getItems());
                                    }
                                    SpUtil.setLong(Constant.ADLIST);
                                }
                            } else if (onGetDatas != null) {
                                onGetDatas.onFails();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (onGetDatas != null) {
                                onGetDatas.onFails();
                            }
                        }
                    }
                });
    }
}
