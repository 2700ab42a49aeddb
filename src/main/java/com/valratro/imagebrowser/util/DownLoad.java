/*
 * Downloads a picture through the Universal Image Loader singleton, writes the bitmap to a file
 * with BitmapUtil.saveBitmap, and asks the media scanner to index that file. The optional listener
 * hears onFail when loading fails or no file comes back, and onSuccess after the scan request; a
 * cancelled load reports nothing.
 */
package com.valratro.imagebrowser.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;

public class DownLoad {

	public static void webPic(final Context context, String picURL, final DownLoadPicListener downLoadPicListener) {
		LogPrint.norroto("DownLoadWelcomePager");
		ImageLoader imageLoader = ImageLoader.getInstance();
		imageLoader.loadImage(picURL, new ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				System.out.println("DownLoadWelcomePager+Failed");
				if(downLoadPicListener!=null){
					downLoadPicListener.onFail();
				}
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				LogPrint.norroto("DownLoadWelcomePager+Complete");
				File file = BitmapUtil.saveBitmap(loadedImage);
				if (file == null) {
					if (downLoadPicListener != null) {
						downLoadPicListener.onFail();
					}
					return;
				}
				// Indexing lets the saved file appear in gallery apps; scanFile works
				// asynchronously, so onSuccess can fire before the scan ends.
				MediaScannerConnection.scanFile(context, new String[] { file.toString() }, null, null);
				if (downLoadPicListener != null) {
					downLoadPicListener.onSuccess();
				}
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
			}
		});
	}

	public interface DownLoadPicListener {
		void onSuccess();

		void onFail();
	}
}
