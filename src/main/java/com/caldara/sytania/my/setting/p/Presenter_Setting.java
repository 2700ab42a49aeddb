/*
 * Fetches the server's version record, compares it with the installed versionCode and tells the
 * IShowView whether an update exists. getVersionData sends the GET, optionally shows a progress
 * bar whose dismissal cancels the request, parses the first array entry and hands it to
 * checkVersion. TipsDiaog builds the confirmation dialog whose confirm button passes the download
 * url to Constant.callStartUpdata. startService and cancelDown share updataIntent: startService
 * launches the download service with the url as the "Appurl" extra, and cancelDown stops that same
 * intent and clears it.
 */
package com.caldara.sytania.my.setting.p;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.caldara.sytania.Constant;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.my.setting.i.IShowView;
import com.caldara.sytania.my.setting.m.GetVersionResult;
import com.caldara.sytania.utils.DialogProgressBar;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.views.CustomDialog;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;

import okhttp3.Call;

public class Presenter_Setting {
    /**
     * View that receives the progress-bar and update-result callbacks; it is assigned only in the
     * constructor.
     */
    private IShowView mIShowView;
    public Presenter_Setting(IShowView mIShowView) {
        this.mIShowView = mIShowView;
    }

    /**
     * 获取版本信息
     * @param pbShow 是否显示ProgressBar
     */
    public void getVersionData(final Context context, final boolean pbShow) {
        // The call is built before it runs so the progress-bar dismiss callback can cancel this
        // exact request; tag(context) attaches the context as the request tag.
        final RequestCall build = OkHttpUtils.get().tag(context).url(UrlAddress.BBSJ).build();
        if (pbShow){
            // Dismissing the progress bar runs doSth, which cancels the in-flight request.
            mIShowView.showProgressBar(new DialogProgressBar.DismissDoSth() {
                @Override
                public void doSth() {
                    build.cancel();
                }
            });
        }
        build.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The progress bar is dismissed only when this call showed it.
                if (pbShow) mIShowView.dismissProgressBar();
                ToastUtils.showLong("网络请求失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Lo.k("更新"+response);
                if (pbShow) mIShowView.dismissProgressBar();
                List<GetVersionResult> getverisonresultList;
                try {
                    // The server answers with a JSON array; only its first entry is used. A
                    // non-numeric version throws inside checkVersion and lands in the catch below,
                    // which logs it and reports it to the user.
                    getverisonresultList = Constant.getGson().fromJson(response.toString(), new TypeToken<List<GetVersionResult>>() {
                    }.getType());
                    // A null or empty array is reported as a parse failure, the same way as a
                    // malformed body.
                    if (getverisonresultList!=null&&getverisonresultList.size()>0)   {
                        GetVersionResult getVersionResult = getverisonresultList.get(0);
                        checkVersion(getVersionResult,context);
                    } else  {
                        Lo.kk("数据解析失败");
                        ToastUtils.showLong("数据解析失败");
                    }
                } catch (Exception e) {
                    Lo.kk("数据解析失败");
                    ToastUtils.showLong("数据解析失败");
                    e.printStackTrace();
                }

            }
        });
    }
    /**
     * 判断版本
     * @param getVersionResult
     */
    private void checkVersion(GetVersionResult getVersionResult,Context mContext){
        String serverVersion = getVersionResult.getVersion();
        final String AppUrl = getVersionResult.getAppUrl();
        /**
         *将服务器的版本解析成整形
         */
        int newVersion = Integer.parseInt(serverVersion);
        /**
         * 更新描述
         */
        String gxxx =getVersionResult.getDescription();
        PackageManager packageManager=mContext.getPackageManager();
        PackageInfo packInfo = null;
        try
        {
            // Looks up this app's own package; if the lookup fails, neither view callback is
            // invoked.
            packInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            /**
             * 获得当前版本
             */
            int version = packInfo.versionCode;
            Lo.kk("当前版本:"+version);
            Lo.kk("新版本:"+newVersion);
            // Example: a server version of "12" against an installed versionCode of 11 gives 11 <
            // 12, so updataTips receives the description and url; a versionCode of 12 or higher
            // calls isNew.
            if (version<newVersion){
                Lo.kk("有新版本更新");
                mIShowView.updataTips(gxxx,AppUrl);
            }else {
                mIShowView.isNew();
                Lo.kk("当前最新版");
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Public, so callers can reach the last builder made by TipsDiaog.
     */
    public CustomDialog.Builder customBuilder;
    /**
     * A new builder is created on every call, so it always carries the tips and url of that call.
     */
    public CustomDialog.Builder TipsDiaog(Activity activity,String tips,final String url){
        {
            customBuilder = new CustomDialog.Builder(activity);
            // The negative-slot button carries the confirm label and starts the update; the
            // positive slot carries cancel and only closes the dialog.
            customBuilder.setTitle("提示")
                    .setMessage(tips)
                    .setNegativeButton("确定",
                            new android.content.DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog,
                                        int which) {
                                    // Starts the update with this dialog's url before dismissing.
                                    Constant.callStartUpdata(url);
                                    dialog.dismiss();
                                }
                            });
            customBuilder.setPositiveButton("取消",
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                        }
                    });
        }
        return customBuilder;
    }
    /**
     * Intent of the last started download; cancelDown needs this same intent to stop the service,
     * so it is kept until then.
     */
    Intent updataIntent;
    public void cancelDown(Activity activity){
        // With no download started, or on a second call, this only clears the field.
        if (updataIntent!=null) activity.stopService(updataIntent);
        updataIntent=null;
    }
    public void startService(Activity activity,String url) {
        // Replaces any earlier intent, so a later cancelDown stops the service using the newest
        // one.
        updataIntent = new Intent();
        Bundle mBdBundle = new Bundle();
        /**
         * 把要下载的App链接传送过去
         */
        mBdBundle.putString("Appurl", url);
        updataIntent.putExtras(mBdBundle);
        // The implicit action plus setPackage limits resolution to this app's own components; the
        // service reads the url back from the "Appurl" extra.
        updataIntent.setAction("information.updata");
        updataIntent.setPackage(activity.getPackageName());
        activity.startService(updataIntent);
    }
}
