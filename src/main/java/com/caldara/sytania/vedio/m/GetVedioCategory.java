/*
 * Loads the video category list from the server, replaces the local category cache with it and
 * hands it to the listener. getDatas sends a GET tagged with the activity. For a parsed, non-error
 * reply with at least one entry, it converts the entries with VedioCategory.changeListType, saves
 * them through VedioCategoryMiniDB, calls getVedioCategory and records the VEDIOCMAIN key through
 * SpUtil. A network error, an error reply or malformed JSON ends in getVedioCategoryFails.
 */
package com.caldara.sytania.vedio.m;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.caldara.sytania.Constant;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.base.BaseOkHttpUtils;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.SpUtil;
import com.google.gson.JsonSyntaxException;
import com.greendao.model.VedioCategoryMini;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 加载视频分类
 */

public class GetVedioCategory extends BaseOkHttpUtils {

    private Activity activity;

    public GetVedioCategory(Activity mActivity) {
        this.activity = mActivity;
    }


    @Override
    public Activity getActivity() {
        return activity;
    }

    /**
     * 获取视频新闻主menu
     */
    public void getDatas(@NonNull final VedioCategoryLister vedioCategoryLister) {

        // Tagging the request with the activity lets OkHttpUtils cancel all of that activity's
        // requests together by tag.
        OkHttpUtils
                .get()
                .tag(activity)
                .url(UrlAddress.CXSTFL)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        vedioCategoryLister.getVedioCategoryFails();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Lo.xf("response:" + response);
                        try {
                            // The response is trimmed so surrounding whitespace does not reach
                            // Gson.
                            VedioCategory baseCallBack = Constant.getGson().fromJson(response.trim(), VedioCategory.class);
                            if (baseCallBack != null && !baseCallBack.isError()) {
                                List<VedioCategory.ResultBean> list = baseCallBack.getResult();
                                if (list != null && list.size() > 0) {
                                    List<VedioCategoryMini> list1 = VedioCategory.changeListType(list);
                                    // The cache is replaced before the listener runs, so a
                                    // listener that reads the database sees the new list.
                                    VedioCategoryMiniDB.getInstance().clearAndSave(list1);
                                    vedioCategoryLister.getVedioCategory(list1);
                                    SpUtil.setLong(Constant.VEDIOCMAIN);
                                }
                            } else {
                                vedioCategoryLister.getVedioCategoryFails();
                            }
                        } catch (JsonSyntaxException jex) {
                            jex.printStackTrace();
                            vedioCategoryLister.getVedioCategoryFails();
                        }

                    }
                });
    }


    public interface VedioCategoryLister {
        void getVedioCategory(List<VedioCategoryMini> vedioCategoryMiniList);

        void getVedioCategoryFails();
    }
}
