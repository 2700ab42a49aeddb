/*
 * Downloads the update package in the background, shows progress in a notification and starts
 * installation after checking the file. onStartCommand takes the url from the "Appurl" extra and
 * prepares the target directory and an emptied sytania220.apk. It then builds an ongoing
 * notification that opens DialogActivity_CancelUpdata and runs a file download whose callbacks
 * update or clear notification 0. On success, isSignedLikeThisApp requires this app's package name
 * and the same signatures as the installed app before installApk launches the system installer;
 * otherwise the file is deleted. onDestroy posts a "Service_OnDestroy" event-bus message and
 * cancels any running request.
 */
package com.caldara.sytania.my.setting.p;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.caldara.sytania.R;
import com.caldara.sytania.base.EventBusModel;
import com.caldara.sytania.my.setting.DialogActivity_CancelUpdata;
import com.caldara.sytania.utils.ContextUtil;
import com.caldara.sytania.utils.Lo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.Arrays;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 *  远程更新服务
 */

public class Service_VersionUpdata extends Service {
    /**
     * Directory name that is joined to the storage root chosen in onStartCommand.
     */
    public static final String savePath = "/5wei/";
    /**
     * Kept across starts: a later start without the extra reuses the previous url.
     */
    private String Appurl=null;
    private File updateDir = null;
    private File updateFile = null;
    private NotificationManager updateNotificationManager = null;
    /**
     * Current download; a new start cancels it before launching another, and onDestroy also
     * cancels it.
     */
    private RequestCall build;
    private NotificationCompat.Builder builder;
    /**
     * Last percentage posted to the notification, used to skip repeats; it is not reset between
     * starts.
     */
    private int lastProgress = -1;
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind; the service is used only through startService.
        return null;
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing bundle leaves any earlier Appurl in place.
        if (intent!=null)   {
            Bundle mbBundle=intent.getExtras();
            if (mbBundle!=null) Appurl=mbBundle.getString("Appurl");
        }
        // Without a url, the service stops this start request and returns START_NOT_STICKY below.
        if (Appurl != null) {
            /**
             * 创建一个下载
             */
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {

                // Uses external storage when it is mounted or not removable; otherwise falls back
                // to the system root directory.
                updateDir = new File(Environment.getExternalStorageDirectory(), savePath);
            } else {
                updateDir = new File(Environment.getRootDirectory(), savePath);
            }
            if (updateDir!=null) {
                // Fixed file name; the FileCallBack below writes to the same name in the same
                // directory.
                updateFile = new File(updateDir.getPath(), "sytania220.apk");
            }
            Intent resultIntent = new Intent(this, DialogActivity_CancelUpdata.class);
            // FLAG_UPDATE_CURRENT updates the extras of an existing matching PendingIntent instead
            // of creating a second one.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
            updateNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Built once per start and reused by every callback, so progress and failure texts
            // update the same notification.
            builder = new NotificationCompat.Builder(ContextUtil.getContext())
                    .setSmallIcon(R.mipmap.ic_notification)
                    .setLargeIcon(bmp)
                    .setTicker("开始下载")
                    .setContentTitle("开始下载")
                    .setContentText("0%")
                    .setContentIntent(resultPendingIntent)
                    .setOngoing(true)   //设置为一个正在进行中的通知。准确的说，这应该用于任务在后台运行的状态
                    .setAutoCancel(true);
            // Only one download runs at a time: a new start cancels the previous request first.
            if (build!=null) build.cancel();
            try {
                // Errors while creating the directory or resetting the file are only logged; the
                // download is still attempted.
                if (!updateDir.exists()) {
                    updateDir.mkdirs();
                }
                if (!updateFile.exists()) {
                    updateFile.createNewFile();
                } else {
                    // An existing file from an earlier run is deleted and recreated empty.
                    updateFile.delete();
                    updateFile.createNewFile();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            build=OkHttpUtils.get().url(Appurl).build();
            // startId is captured so each callback stops only this start; stopSelf(int) does
            // nothing if a newer start has arrived since.
            final int finalStartId = startId;
            build.execute(new FileCallBack(updateDir.getAbsolutePath(), "sytania220.apk") {
                @Override
                public void onError(Call call, Exception e, int id) {
                    builder.setContentText("下载失败");
                    // The failure text is posted, and then notification 0 is cancelled right away.
                    updateNotificationManager.notify(0, builder.build());
                    updateNotificationManager.cancel(0);
                    stopSelf(finalStartId);
                }

                @Override
                public void onResponse(File file, int id) {
                    String path=file.getAbsolutePath();
                    Lo.kk("下载完成:"+path);
                    // A file that fails the package or signature check is deleted and handled like
                    // a download error.
                    if (!isSignedLikeThisApp(path)) {
                        file.delete();
                        builder.setContentText("下载失败");
                        updateNotificationManager.notify(0, builder.build());
                        updateNotificationManager.cancel(0);
                        stopSelf(finalStartId);
                        return;
                    }
                    // The progress notification is removed before the installer is shown.
                    updateNotificationManager.cancel(0);
                    installApk(path);
                    stopSelf(finalStartId);
                }

                @Override
                public void inProgress(float progress, long total, int id) {
                    super.inProgress(progress, total, id);
                    // progress is a fraction of the total; zero values are skipped.
                    if (total != 0 && progress != 0) {
                        int show = ((int) (progress * 100));
                        Lo.k("show+" + show);
                        // Posts only at multiples of 3 percent and never the same value twice in a
                        // row. For example, 0.456 gives show 45, which is posted unless
                        // lastProgress is already 45, while 0.47 gives 47 and is skipped.
                        if (show % 3 == 0 && lastProgress != show) {
                            Lo.kk("show+inProgress :" + show);
                            lastProgress = show;
                            builder.setContentText(show + "%")
                                    .setProgress(100, show, false);
                            updateNotificationManager.notify(0, builder.build());
                        }
                    }
                }
            });
            // Returns Service's default start mode, unlike the START_NOT_STICKY returned when
            // there is no url.
            return super.onStartCommand(intent, flags, startId);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /**
     * Returns true only when the archive can be read with signatures, names this app's package,
     * and has a signature array equal element by element to the installed app's; any lookup
     * failure yields false.
     */
    private boolean isSignedLikeThisApp(String path) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0) return false;
            if (!getPackageName().equals(archive.packageName)) return false;
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //安装应用的流程
    public void installApk(String path) {
        // Hands the file to the system installer through a file Uri and the package-archive MIME
        // type; FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a Service
        // context.
        Uri uri = Uri.fromFile(new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets listeners know the service ended, whether the download finished, failed or was
        // stopped.
        EventBusModel<String>eventBusModel=new EventBusModel<>();
        eventBusModel.setKey("Service_OnDestroy");
        EventBus.getDefault().post(eventBusModel);
        if (build!=null) build.cancel();
    }
}
