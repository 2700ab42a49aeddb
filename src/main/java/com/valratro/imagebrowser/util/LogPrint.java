/*
 * Writes debug log lines under one fixed tag via android.util.Log.
 */
package com.valratro.imagebrowser.util;

import android.util.Log;

public class LogPrint {
	
	private static String flag="devtag";
	
	public static void norroto(String content){
		Log.d(flag,content);
	}
}
