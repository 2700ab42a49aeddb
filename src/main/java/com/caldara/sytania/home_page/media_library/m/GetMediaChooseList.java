/*
 * Talks to the media selection endpoints: one method fetches a page of either the full list or the
 * user's subscribed list, and two others subscribe to or unsubscribe from an entry by subscibeId.
 * The list fetch reports through its own GetDatasListener, while subscribe and unsubscribe report
 * through OnSimpleListener. The Activity from the constructor is kept only to be returned by
 * getActivity for the base class. Subscribe and unsubscribe read the reply's JSON error flag; the
 * list fetch does not, and passes the whole reply to Gson.
 */
package com.caldara.sytania.home_page.media_library.m;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.caldara.sytania.Constant;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.base.BaseOkHttpUtils;
import com.caldara.sytania.listener.OnSimpleListener;
import com.caldara.sytania.utils.AsyncClient;
import com.caldara.sytania.utils.Lo;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能:获取精选列表
 */
public class GetMediaChooseList extends BaseOkHttpUtils {
    private Activity mActivity;

    public GetMediaChooseList(@NonNull Activity activity) {
        mActivity = activity;
    }

    @Override
    public Activity getActivity() {
        return mActivity;
    }

    /**
     * isUserList picks the endpoint: true posts to MediaUserChoosed, false to MediaChooseAll; both
     * get the same pageSize and pageNum form fields.
     */
    public void getList(boolean isUserList, int pageNum, @NonNull final GetDatasListener getDatasListener) {
        String url;
        if (isUserList)
            url = UrlAddress.MediaUserChoosed;
        else
            url = UrlAddress.MediaChooseAll;
        // When the chosen address is null, no request is made and neither listener callback fires.
        if (url != null) {
            RequestParams params = new RequestParams();
            params.add("pageSize", Constant.PAGESIZE + "");
            params.add("pageNum", pageNum + "");
            // This callback type hands over a JSONObject, so the reply is turned back into a
            // string for Gson; no error flag is checked on this path.
            AsyncClient.post(url, params, new AsyncClient.PostCallBackListener() {
                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        Lo.xf("response=--" + response.toString());
                        MediaChooseListModel mediaListModel = Constant.getGson().fromJson(response.toString(), MediaChooseListModel.class);
                        getDatasListener.getChooseListSuccess(mediaListModel);
                    } catch (NullPointerException e) {
                        // A null response makes toString throw; the listener is then told of
                        // success with a freshly built, empty MediaChooseListModel rather than of
                        // a failure.
                        e.printStackTrace();
                        getDatasListener.getChooseListSuccess(new MediaChooseListModel());//防止没有数据的时候
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    getDatasListener.getChooseListFails(msg);
                }
            });
        }
    }

    //订阅
    public void subscibe(String subscibeId, final OnSimpleListener onSimpleListener) {
        // Subscribe and unsubscribe send only subscibeId and treat the reply the same way; they
        // differ just in the endpoint, and success carries no data.
        RequestParams params = new RequestParams();
        params.add("subscibeId", subscibeId);
        AsyncClient.post(UrlAddress.MediaChooseSumbit, params, new AsyncClient.PostCallStringBackListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean error = jsonObject.getBoolean("error");
                    if (!error) {
                        onSimpleListener.onSuccess();
                    } else {
                        // A true error flag passes the server's errorMsg on; a missing errorMsg
                        // key throws and becomes the generic parse-failure text.
                        onSimpleListener.onFails("" + jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onSimpleListener.onFails("解析失败，请稍后再试");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                onSimpleListener.onFails("" + msg);
            }
        });

    }

    //取消订阅
    public void deleteSubscibe(String subscibeId, final OnSimpleListener onSimpleListener) {
        RequestParams params = new RequestParams();
        params.add("subscibeId", subscibeId);
        AsyncClient.post(UrlAddress.MediaChooseDelete, params, new AsyncClient.PostCallStringBackListener() {
            @Override
            public void onSuccess(String response) {
                // Unlike subscribe, this path logs the raw reply before parsing it.
                Lo.xf("response---" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean error = jsonObject.getBoolean("error");
                    if (!error) {
                        onSimpleListener.onSuccess();
                    } else {
                        onSimpleListener.onFails("" + jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onSimpleListener.onFails("解析失败，请稍后再试");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                onSimpleListener.onFails("" + msg);
            }
        });


    }

    //精选二级列表获取
    public void getChooseDetails(String subscibeId) {
        RequestParams params = new RequestParams();
        params.add("subscibeId", subscibeId);
        AsyncClient.post(UrlAddress.MediaChooseDetails, params, new AsyncClient.PostCallStringBackListener() {
            @Override
            public void onSuccess(String response) {
                Lo.xf("response---" + response);
                try {
                    new JSONObject(response).getBoolean("error");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });


    }

    /**
     * Callbacks for getList: success gets the parsed page, or an empty model when the reply was
     * null; failure gets the transport's message.
     */
    public interface GetDatasListener {
        void getChooseListSuccess(MediaChooseListModel data);

        void getChooseListFails(String message);
    }
}
