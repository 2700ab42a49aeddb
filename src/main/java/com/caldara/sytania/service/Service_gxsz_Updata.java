/*
 * Downloads an APK from an address passed in the start intent, shows download progress in a
 * notification, and opens the system installer only when the downloaded archive is signed like the
 * running app. onStartCommand picks a timestamp-named file under the savePath folder on external
 * storage, creates the folder and file, and starts an asynchronous xUtils download. The download
 * callbacks share the builder and updateNotificationManager fields and always post under
 * notification id 0. onSuccess calls hasSameSignature and either deletes the file or launches the
 * installer. Each failure path stops the service with its start id.
 */
package com.caldara.sytania.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.caldara.sytania.App;
import com.caldara.sytania.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public class Service_gxsz_Updata extends Service {
	
	private String Appurl;

	public static int localVersion;
	private File updateDir = null;
	private File updateFile = null;
	private NotificationManager updateNotificationManager = null;
	private NotificationCompat.Builder builder;
	public static final String savePath = "/wuwei/";
	int downloadCount = 0;
	int currentSize = 0;
	long totalSize = 0;
	int updateTotalSize = 0;
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A restarted service can be handed a null intent, and there would then be no address to
		// read, so the service stops at once without asking to be restarted.
		if (intent == null) {
			stopSelf(startId);
			return START_NOT_STICKY;
		}
		Appurl=intent.getStringExtra("Appurl");
		Log.i("后台url=======", Appurl+"");
		
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			updateDir = new File(Environment.getExternalStorageDirectory(),
					savePath );
			// The millisecond timestamp gives each run its own file name, for example
			// 1700000000000.apk, so an earlier download is never overwritten.
			updateFile = new File(updateDir.getPath(), System.currentTimeMillis()+".apk");
		} else {
			stopSelf(startId);
			return START_NOT_STICKY;
		}
		updateNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		builder = new NotificationCompat.Builder(App.context)
		.setSmallIcon(R.drawable.logo)
		.setContentTitle("开始下载")
		.setContentText("0%");
		builder.setAutoCancel(true);
		
		try {
		if (!updateDir.exists()) {
			updateDir.mkdirs();
		}
			if (!updateFile.exists()) {
				updateFile.createNewFile();
		}
		}catch (IOException e) {
		    e.printStackTrace();
		}
	
		
		HttpUtils httpUtils=new HttpUtils();

		httpUtils.download("http://"+Appurl, updateFile.toString(), true , true, new RequestCallBack<File>() {
	
			@Override
			public void onStart() {
					System.out.println("正在连接...");
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				// Both values must be non-zero so the percentage never divides by zero and the
				// first empty callback is skipped.
				if (total!=0&&current!=0) {
					
				
				int file=(int) (total/1024);
				// Integer percent, for example current 512000 of total 2048000 gives 25; 25 % 4 is
				// not 0, so that update is skipped, while 24 would be posted.
				int jj = (int) (current * 100 / total);
				System.out.println("文件大小:"+file+":"+jj);
				        	// update the notification only every 4 percent
				        	if (jj%4==0) {
				        		builder.setContentText(String.valueOf(jj)+"%")
				        		.setProgress(100, jj, false);
								updateNotificationManager.notify(0, builder.build());
							}
					
					}

			}

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				System.out.println("arg1..."+arg1);
				builder.setContentText("下载失败");
				updateNotificationManager.notify(0, builder.build());
				Service_gxsz_Updata.this.stopSelf(startId);

			}

			@Override
			public void onSuccess(ResponseInfo<File> arg0) {
				// The path is read from the result rather than from updateFile, because the
				// library may have renamed the saved file.
				String path=arg0.result.getPath();
				System.out.println("下载完成:"+path);
				// Only an archive whose signatures match the installed app goes on to the
				// installer; any other archive is deleted and reported as failed.
				if (!Service_gxsz_Updata.this.hasSameSignature(path)) {
					new File(path).delete();
					builder.setContentText("下载失败");
					updateNotificationManager.notify(0, builder.build());
					Service_gxsz_Updata.this.stopSelf(startId);
					return;
				}
				updateNotificationManager.cancel(0);
				
				Uri uri = Uri.fromFile(new File(path));
				Intent intent2 = new Intent(Intent.ACTION_VIEW);
				intent2.setDataAndType(uri,"application/vnd.android.package-archive");
				intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent2);
				Service_gxsz_Updata.this.stopSelf();
				Service_gxsz_Updata.this.stopSelf(startId);
			}
		});
		
		return super.onStartCommand(intent, flags, startId);
	}
	
	private boolean hasSameSignature(String apkPath) {
		try {
			PackageManager pm = getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
			// Returns false when the file cannot be parsed as a package or carries no signatures.
			if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
				return false;
			}
			PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			// Arrays.equals compares element by element, so both signature lists must match in
			// count and in order.
			return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
		}

	}
