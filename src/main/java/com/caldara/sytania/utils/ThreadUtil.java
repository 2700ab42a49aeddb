/*
 * Runs an optional callback on an AsyncTask background thread, then another optional callback on
 * the main thread once the first returns; a null callback is skipped, and each start call launches
 * a new task.
 */
package com.caldara.sytania.utils;

import android.os.AsyncTask;

/**
 * 管理线程类
 *
 */
public class ThreadUtil {

	/**
	 * 线程中
	 *
	 */
	public interface DoInThread{
		void onThread();
	}
	/**
	 * 主页面
	 *
	 */
	public interface DoInMain{
		void onMain();
	}
	/**
	 * 开始线程
	 * @param doInThread 线程中执行操作
	 * @param doInMain 主页面执行
	 */
	public static void start(final DoInThread doInThread,final DoInMain doInMain){
		new AsyncTask<Void, Integer, Void>(){
			@Override
			protected Void doInBackground(Void... params) {
				
				if (null != doInThread) {
					doInThread.onThread();
				}
				return null;
			}
			@Override
			protected void onPostExecute(Void result) {
				
				if (null != doInMain) {
					doInMain.onMain();
				}
			}
		}.execute();
	}

}
