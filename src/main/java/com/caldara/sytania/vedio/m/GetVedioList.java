/*
 * Fetches one page of videos for a category and reports the parsed result to a listener.
 * getDatasList posts the page number, the fixed PAGESIZE and the category id to the server, tagged
 * with the activity. A parsed reply whose error flag is false goes to onSuccess. A network error,
 * an unparsable body or an error reply goes to onFails with a null message.
 */
package com.caldara.sytania.vedio.m;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.caldara.sytania.Constant;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.base.BaseOkHttpUtils;
import com.caldara.sytania.utils.Lo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 视频列表的获取
 */

public class GetVedioList extends BaseOkHttpUtils {

    private Activity activity;

    public GetVedioList(Activity mActivity) {
        this.activity = mActivity;
    }


    @Override
    public Activity getActivity() {
        return activity;
    }

    public void getDatasList(String videoCategoryId, String pageNum, @NonNull final GetVedioListLister getVedioListLister) {

        OkHttpUtils
                .post()
                .tag(activity)
                .url(UrlAddress.CXSTFY)
                .addParams("pageNum", pageNum)
                .addParams("pageSize", "" + Constant.PAGESIZE)
                .addParams("videoCategoryId", "0".equals(videoCategoryId) ? "" : videoCategoryId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // No message is passed, so onFails receives null on both failure paths of
                        // this request.
                        getVedioListLister.onFails(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Lo.xf("shipin response" + response);
                        // This parse is wrapped in a try block, like the one in
                        // GetVedioCategory.
                        VedioList vedioList;
                        try {
                            vedioList = Constant.getGson().fromJson(response, VedioList.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            vedioList = null;
                        }
                        // A null result from a failed parse falls into the failure branch here.
                        if (vedioList != null && !vedioList.isError()) {
                            getVedioListLister.onSuccess(vedioList.getResult());
                        } else {
                            getVedioListLister.onFails(null);
                        }
                    }
                });
    }

    public interface GetVedioListLister {

        void onSuccess(VedioList.ResultBean result);

        void onFails(String info);
    }
}
