/*
 * Two debug-level log helpers: norroto writes under tag "norroto" only while App.SHOW is true, and
 * error writes under tag "error" unconditionally.
 */
package com.caldara.sytania.utils;

import com.caldara.sytania.App;
import com.umeng.socialize.utils.Log;

/**
 * @# Log工具
 **/
public class LogPrint {

	public static void norroto(String strLog) {
		if (App.SHOW) {
			Log.d("norroto", strLog);
		}
	}

	public static void error(String strLog) {
		Log.d("error", strLog);

	}

}
