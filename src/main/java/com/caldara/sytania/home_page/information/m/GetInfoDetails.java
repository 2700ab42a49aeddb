/*
 * Loads one article's details by posting its id. The JSON answer, or the error, goes to an
 * onGetContentListener. A response is parsed into InfoDetails only when its "error" flag is false.
 * Every other outcome calls fails with a message.
 */
package com.caldara.sytania.home_page.information.m;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.caldara.sytania.Constant;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.base.BaseOkHttpUtils;
import com.caldara.sytania.utils.AsyncClient;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class GetInfoDetails extends BaseOkHttpUtils {
    private Activity activity;

    /**
     * The activity is kept only so getActivity can return it to the base class.
     */
    public GetInfoDetails(@NonNull Activity mactivity) {
        this.activity = mactivity;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    public void getContent(String articleId, final onGetContentListener onGetContentListener) {
        RequestParams paramsPost = new RequestParams();
        paramsPost.add("articleId", articleId);
        AsyncClient.post(UrlAddress.XWXQ, paramsPost, new AsyncClient.PostCallStringBackListener() {
            @Override
            public void onSuccess(String response) {
               try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getBoolean throws JSONException when "error" is missing. That ends in the
                    // generic parse-failure message, not the server's errorMsg.
                    boolean error = jsonObject.getBoolean("error");
                    if (!error) {
                        InfoDetails infoDetails = Constant.getGson().fromJson(response, InfoDetails.class);
                        onGetContentListener.success(infoDetails);
                     } else {
                        // optString gives an empty string when errorMsg is absent, so fails always
                        // gets a non-null message.
                        onGetContentListener.fails(jsonObject.optString("errorMsg")+"");
                    }

                } catch (JSONException e) {
                     e.printStackTrace();
                     onGetContentListener.fails("解析失败，请稍后再试");
                }
            }

            @Override
            public void onFail(int error_code, String error_msg) {
                // Appending "" turns a null error_msg into the text "null", not a null argument.
                onGetContentListener.fails(error_msg+"");
            }
        });
    }

    public interface onGetContentListener {
        void success(InfoDetails contentBean);

        void fails(String err);
    }
}
