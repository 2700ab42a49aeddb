/*
 * Sends the GET request for the category list and passes the response to the caller's listener
 * through CustomBaseCallBack. When NetworkUtils reports no connection, it only shows the
 * network-error toast, so none of the listener's methods run.
 */
package com.caldara.sytania.utils.channel_manage;

import android.app.Activity;

import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.base.BaseOkHttpUtils;
import com.caldara.sytania.base.CustomBaseCallBack;
import com.caldara.sytania.base.RequestListCallBackListener;
import com.caldara.sytania.utils.NetworkUtils;
import com.caldara.sytania.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

public class GetDatas extends BaseOkHttpUtils {
    @Override
    public Activity getActivity() {
        return null;
    }

    public void getCATEGORY(RequestListCallBackListener requestCallBackListener) {
        if (NetworkUtils.isNetworkAvailable()) {
            OkHttpUtils.get().url(UrlAddress.CATEGORY).build()
                    .execute(new CustomBaseCallBack(requestCallBackListener).getCallback());
        } else {
            ToastUtils.netError();
        }
    }


}
