/*
 * Sends follow and unfollow requests for a disclosing user or a reporter through AsyncClient and
 * reports the new state to an IShowView. A successful follow calls showView(true) and a successful
 * cancel calls showView(false). Failures are not reported, so the view keeps whatever state it
 * already showed.
 */
package com.caldara.sytania.my.user_info.p;

import android.content.Context;

import com.caldara.sytania.my.user_info.i.IShowView;
import com.caldara.sytania.utils.AsyncClient;
import com.caldara.sytania.utils.Lo;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

public class Presenter_Attention {
    /**
     * Set once in the constructor and called from every success callback, so it has to be non-null
     * before any request is sent.
     */
    private IShowView mIShowView;

    public Presenter_Attention(IShowView iShowView) {
        this.mIShowView = iShowView;
    }

    //关注曝料人
    public void setFansFollow(final Context context, String userID) {
        // The user is sent as the attentionUserId form field, while the reporter methods send
        // reporterId.
        RequestParams params = new RequestParams();
        params.put("attentionUserId", userID);

        AsyncClient.followBaoLiaoRequest(context, params, new AsyncClient.PostCallBackListener() {
            @Override
            public void onSuccess(JSONObject response) {
                mIShowView.showView(true);
            }

            // reason and msg are ignored, so a failed request leaves the view unchanged.
            @Override
            public void onFail(int reason, String msg) {

            }
        });
    }

    //取消正在关注的曝料人
    public void setFansCancelFollow(final Context context, final String userID) {

        RequestParams params = new RequestParams();
        params.put("attentionUserId", userID);
        AsyncClient.cancelBaoLiaoRequest(context, params, new AsyncClient.PostCallBackListener() {
            @Override
            public void onSuccess(JSONObject response) {

                mIShowView.showView(false);
            }

            @Override
            public void onFail(int reason, String msg) {

            }
        });
    }

    //关注记者
    public void setRepoterFollow(final Context context, String reporterId) {
        Lo.kk("reporterId+" + reporterId);
        RequestParams params = new RequestParams();
        params.put("reporterId", reporterId);

        AsyncClient.followReporterRequest(context, params, new AsyncClient.PostCallBackListener() {
            @Override
            public void onSuccess(JSONObject response) {
                mIShowView.showView(true);
            }

            @Override
            public void onFail(int reason, String msg) {

            }
        });
    }

    //取消正在关注的记者
    public void setRepoterCancel(final Context context, String reporterId) {
        Lo.kk("reporterId+" + reporterId);
        RequestParams params = new RequestParams();
        params.put("reporterId", reporterId);
        // Cancelling a reporter sends the same reporterId field as following and differs only in
        // the AsyncClient call.
        AsyncClient.cancelFollowReporterRequest(context, params, new AsyncClient.PostCallBackListener() {
            @Override
            public void onSuccess(JSONObject response) {

                mIShowView.showView(false);
            }

            @Override
            public void onFail(int reason, String msg) {

            }
        });
    }
}
