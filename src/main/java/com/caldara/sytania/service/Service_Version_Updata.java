/*
 * Checks the server for a newer app build, then downloads and opens it. GetVersionData fetches the
 * version list behind a progress dialog, and checkVersion compares the first entry with the
 * installed versionCode. If the server is newer, a dialog's confirm button starts this service
 * with the download URL in the Appurl extra. onStartCommand downloads the APK with HttpUtils while
 * a progress notification advances, and hands the file to the package installer only after
 * hasSameSignature accepts it.
 */
package com.caldara.sytania.service;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.caldara.sytania.model.GetVersionResult;
import com.caldara.sytania.utils.HttpClientRequest;
import com.caldara.sytania.utils.LogPrint;
import com.caldara.sytania.utils.ProgressDialogUtil;
import com.caldara.sytania.utils.ToastUtils;
import com.caldara.sytania.utils.UrlAddress;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

public class Service_Version_Updata extends Service {

	/**
	 * Built once per start and shared by the download callbacks, and every post uses notification
	 * id 0, so each update replaces the last.
	 */
	private NotificationCompat.Builder builder;
	private String Appurl;

	private File updateDir = null;
	private File updateFile = null;

	private NotificationManager updateNotificationManager = null;

	int downloadCount = 0;
	int currentSize = 0;
	long totalSize = 0;
	int updateTotalSize = 0;

	/**
	 * Static so that the static checkVersion can store the installed versionCode, and if the
	 * package lookup fails it keeps its previous value.
	 */
	public static int localVersion;

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {

		// The system can redeliver a null intent when restarting a sticky service, and with no URL
		// to fetch, this start is stopped and START_NOT_STICKY returned.
		if (intent == null) {
			stopSelf(startId);
			return START_NOT_STICKY;
		}
		Appurl = intent.getStringExtra("Appurl");
		Log.i("后台url=======", "" + Appurl);
		// External storage is used when it is mounted or when it is built in rather than
		// removable, and otherwise savePath is placed under the system root.
		if (Environment.MEDIA_MOUNTED
				.equals(Environment.getExternalStorageState())
				|| !Environment.isExternalStorageRemovable()) {
			updateDir = new File(Environment.getExternalStorageDirectory(),
					savePath);

		} else {
			updateDir = new File(Environment.getRootDirectory(), savePath);

		}

		if (updateDir != null) {
			// The name comes from App.VESION, so every download for the same value targets the
			// same path.
			updateFile = new File(updateDir.getPath(), "sytania_"
					+ App.VESION + ".apk");
		}
		updateNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		builder = new NotificationCompat.Builder(App.context)
				.setSmallIcon(R.drawable.logo).setContentTitle("开始下载")
				.setContentText("0%");

		builder.setAutoCancel(true);
		// Creating the folder and the empty file is best effort: an exception is only printed and
		// the download still starts.
		try {
			if (!updateDir.exists()) {
				updateDir.mkdirs();
			}
			if (!updateFile.exists()) {
				updateFile.createNewFile();
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}

		HttpUtils httpUtils = new HttpUtils();
		httpUtils.download(Appurl, updateFile.toString(), true, true, new RequestCallBack<File>() {
			@Override
			public void onStart() {
				LogPrint.norroto("正在连接...");
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {

				// Zero values are skipped. Example: total 2,000,000 and current 500,000 give jj 25.
				if(total == 0|| current == 0){
					return;
				}
				
				int Mtotal = (int) (total / 1024);
				int jj = (int) (current * 100 / total);

				// Example: 1,040,000 of 2,000,000 bytes gives 52 and is posted, while 51 is not.
				// Several callbacks can land on one step, and each repost just replaces id 0.
				if (jj % 4 == 0) { //进度每到4%的整数倍时通知一下
					builder.setContentText(jj + "%").setProgress(100, jj, false);
					updateNotificationManager.notify(0,
							builder.build());
				}
			}

			@Override
			public void onFailure(HttpException arg0, String arg1) {

				LogPrint.norroto("下载失败+arg1:" + arg1 + "HttpException:"
						+ arg0.toString());
				// The same notification shows the failure text, and only this start request is
				// stopped.
				builder.setContentText("下载失败");
				updateNotificationManager.notify(0, builder.build());
				stopSelf(startId);
			}

			@Override
			public void onSuccess(ResponseInfo<File> arg0) {
				String path = arg0.result.getPath();
				LogPrint.norroto("下载完成:" + path);
				// A file that PackageManager cannot read, or that has another package name or
				// another signing set, counts as failed and is never opened.
				if (!hasSameSignature(path)) {
					builder.setContentText("下载失败");
					updateNotificationManager.notify(0, builder.build());
					stopSelf(startId);
					return;
				}
				updateNotificationManager.cancel(0);

				Uri uri = Uri.fromFile(new File(path));
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(uri,
						"application/vnd.android.package-archive");
				
				// A Service has no task of its own, so launching an activity from it needs
				// FLAG_ACTIVITY_NEW_TASK.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				stopSelf();
				stopSelf(startId);
			}
		});
		return super.onStartCommand(intent, flags, startId);
	}

	public static final String savePath = "/wuwei/";

	/**
	 * Accepts the archive only when its package name equals this app's and Arrays.equals finds the
	 * same signatures, in the same order, as the installed package. Missing archive info, missing
	 * signatures or a failed lookup all give false.
	 */
	private boolean hasSameSignature(String apkPath) {
		try {
			PackageManager pm = getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(apkPath,
					PackageManager.GET_SIGNATURES);
			if (archive == null || archive.signatures == null
					|| !getPackageName().equals(archive.packageName)) {
				return false;
			}
			PackageInfo installed = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES);
			return installed.signatures != null
					&& Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	/**
	 * auto is handed to checkVersion, where true suppresses the up-to-date toast. The progress
	 * dialog is dismissed on both success and failure, and an empty list skips the check silently.
	 */
	public static void GetVersionData(final Context mContext, final boolean auto) {
		ProgressDialogUtil.Start(mContext);

		HttpClientRequest.GetVersionData(UrlAddress.BBSJ,
				new HttpClientRequest.Request5Listener() {

					@Override
					public void onSuccess(JSONArray response, Gson gson) {
						LogPrint.norroto("版本更新+response:" + response);
						// TypeToken keeps the generic element type, so Gson builds
						// GetVersionResult objects instead of untyped maps.
						Type listType = new TypeToken<List<GetVersionResult>>() {
						}.getType();
						List<GetVersionResult> getverisonresultList = gson
								.fromJson(response.toString(), listType);

						GetVersionResult getVersionResult;
						if (getverisonresultList != null
								&& getverisonresultList.size() > 0) {
							getVersionResult = getverisonresultList.get(0);
							checkVersion(getVersionResult, mContext, auto);
						}

						ProgressDialogUtil.Dismiss();
					}

					@Override
					public void onFail() {
						ProgressDialogUtil.Dismiss();
						ToastUtils.netError(mContext);
					}

				});

	}

	/**
	 * The server version arrives as a decimal string and is parsed to an int. Example: server 12
	 * against installed 11 shows the update dialog, while a server value of 11 or less only shows
	 * a toast, and only when auto is false.
	 */
	static void checkVersion(GetVersionResult getVersionResult,
			final Context mContext, final boolean auto) {
		String serverVersion = getVersionResult.getVersion();
		final String Appurl = getVersionResult.getAppUrl();
		int newVersion = Integer.parseInt(serverVersion);
		String gxmsg = getVersionResult.getDescription();

		try {
			localVersion = mContext.getPackageManager().getPackageInfo(
					mContext.getPackageName(), 0).versionCode;
			LogPrint.norroto("当前版本:" + localVersion);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		if (localVersion < newVersion) {
			AlertDialog.Builder aBuilder = new AlertDialog.Builder(mContext);
			aBuilder.setTitle("软件升级")
					.setMessage(gxmsg)
					.setPositiveButton("更新", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							System.out.println("111111" + Appurl);
							Intent updataIntent = new Intent(mContext,
									Service_Version_Updata.class);
							updataIntent.putExtra("Appurl", Appurl);
							mContext.startService(updataIntent);
						}
					})
					.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			aBuilder.create().show();
		} else {
			if (!auto) {
				Toast.makeText(mContext, "您已经下载了最新版本", 0).show();
			}

		}
	}

}
