/*
 * Downloads a launch-page image and stores it in the local database as a WelcomePage record. run
 * starts an asynchronous load through the ImageLoader singleton. Only a completed load writes
 * anything: it copies the id and the display window from the Welcome_result and adds the image
 * encoded as PNG bytes. A failed or cancelled load only logs or does nothing.
 */
package com.caldara.sytania.utils;

import android.graphics.Bitmap;
import android.view.View;

import com.caldara.sytania.App;
import com.caldara.sytania.model.WelcomePage;
import com.caldara.sytania.model.Welcome_result;
import com.lidroid.xutils.exception.DbException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.ByteArrayOutputStream;

/**
 * 
 * @describe 下载启动页图片
 */
public class DownLoadWelcomePager{
	
	private String picURL;
	private Welcome_result result;

	public DownLoadWelcomePager(String picURL,Welcome_result result) {
		super();
		this.picURL = picURL;
		this.result=result;

	}
	
	/**
	 * Returns at once; the database record is written later, in the completion callback.
	 */
	public void run() {
		System.out.println("DownLoadWelcomePager");
		ImageLoader install=ImageLoader.getInstance();
		install.loadImage(UrlAddress.HTTP+picURL, new ImageLoadingListener() {
			
			@Override
			public void onLoadingStarted(String arg0, View arg1) {
				
			}
			
			@Override
			public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
				System.out.println("DownLoadWelcomePager+Failed");
			}
			
			@Override
			public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
				System.out.println("DownLoadWelcomePager+Complete");
				WelcomePage w=new WelcomePage();
				// Both the id and startimgId take the server's image id, so a later image with the
				// same id maps to the same record key.
				w.setId(result.getStartimgId());
				w.setStartimgId(result.getStartimgId());
				w.setStartTime(TimeUtil.str2long(result.getStartTime()));
				w.setEndTime(TimeUtil.str2long(result.getEndTime()));
				
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// PNG is lossless, so the quality value of 100 has no effect and the stored bytes
				// keep the full bitmap.
				arg2.compress(Bitmap.CompressFormat.PNG, 100, baos);   
				byte[] bytes=baos.toByteArray();
				w.setPic(bytes);
				
				try {
					App.db.save(w);
				} catch (DbException e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onLoadingCancelled(String arg0, View arg1) {
			}
		});
	}
}
