/*
 * Fetches one page of entries for a subscibeId by posting form parameters, then hands the outcome
 * to a GetDatasListener. The Activity given to the constructor is kept and returned by
 * getActivity, which the base class declares. A reply whose JSON error flag is false is parsed
 * whole into a MediaNewsListModel; otherwise the listener gets a text message.
 */
package com.caldara.sytania.home_page.media_library.m;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.caldara.sytania.Constant;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.base.BaseOkHttpUtils;
import com.caldara.sytania.utils.AsyncClient;
import com.caldara.sytania.utils.Lo;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能:精选二级列表获取
 */
public class GetMediaChooseDetails extends BaseOkHttpUtils {
    private Activity mActivity;

    public GetMediaChooseDetails(@NonNull Activity activity) {
        mActivity = activity;
    }

    @Override
    public Activity getActivity() {
        return mActivity;
    }

    public void getChooseDetails(String subscibeId, int page, final GetDatasListener getDatasListener) {
        RequestParams params = new RequestParams();
        params.add("subscibeId", subscibeId);
        params.add("pageNum", page + "");
        // Page size always comes from Constant.PAGESIZE; only the page number varies and is sent
        // as text, so page 2 becomes pageNum "2".
        params.add("pageSize", Constant.PAGESIZE + "");
        AsyncClient.post(UrlAddress.MediaChooseDetails, params, new AsyncClient.PostCallStringBackListener() {
            @Override
            public void onSuccess(String response) {
                Lo.xf("response---" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A reply lacking an "error" key makes getBoolean throw, which lands in the
                    // parse-failure branch below.
                    boolean error = jsonObject.getBoolean("error");
                    if (!error) {
                        MediaNewsListModel mediaNewsListModel = Constant.getGson().fromJson(response, MediaNewsListModel.class);
                        getDatasListener.onSuccess(mediaNewsListModel);
                    } else {
                        getDatasListener.onFails("" + jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    getDatasListener.onFails("解析失败，请稍后再试");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // The empty-string prefix turns a null msg into the text "null", so onFails gets
                // no null from this path.
                getDatasListener.onFails("" + msg);
            }
        });
    }

    public interface GetDatasListener {
        void onSuccess(MediaNewsListModel data);

        void onFails(String message);
    }
}
