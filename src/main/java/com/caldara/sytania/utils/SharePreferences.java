/*
 * Static helpers that read and write single values in the SharedPreferences file named by
 * App.ACCOUNT, opened in private mode 0. Every method reopens that file and overwrites the shared
 * static field sp, so there is no setup call or required order. Writes use commit, which finishes
 * writing before it returns. Missing keys read as -1, an empty string, or true, depending on the
 * type.
 */
package com.caldara.sytania.utils;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.caldara.sytania.App;

/**
 * 
 * @describe 首选项工具
 */
public class SharePreferences {

	private static SharedPreferences sp;
	
	/**
	 * 	获取SharePreferences记录,默认返回为-1
	 */
	public static long getSp(String key) {
		sp = App.context.getSharedPreferences(App.ACCOUNT, 0);
		long oldTtime = sp.getLong(key, -1);
		return oldTtime;
	}
	
	/**
	 * 存储SharePreferences记录
	 */
	public static void setSp(String key) {
		// Stores the current time in milliseconds, so a later getSp(key) returns the moment of
		// this call, or -1 if it was never called.
		sp = App.context.getSharedPreferences(App.ACCOUNT, 0);
		Editor editor = sp.edit();
		long currentTimeMillis = System.currentTimeMillis();
		editor.putLong(key, currentTimeMillis);
		editor.commit();
	}
	
	/**
	 * 存储SharePreferences记录
	 */
	public static void setSp(String key,Long time) {
		sp = App.context.getSharedPreferences(App.ACCOUNT, 0);
		Editor editor = sp.edit();
		editor.putLong(key, time);
		editor.commit();
	}
	
	/**
	 * 存储Sp_String类型
	 */
	public static void setString(String key, String value) {
		sp = App.context.getSharedPreferences(App.ACCOUNT, 0);
		Editor editor = sp.edit();
		editor.putString(key, value);
		editor.commit();
	}
	
	/**
	 * 存储Sp_Boolean类型
	 */
	public static void setBoolean(String key, boolean value) {
		sp = App.context.getSharedPreferences(App.ACCOUNT, 0);
		Editor editor = sp.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 * 获取Sp_String类型
	 */
	public static String getString(String key) {
		sp = App.context.getSharedPreferences(App.ACCOUNT, 0);
		String value = sp.getString(key, "");
		return value;
	}
	
	/**
	 * 获取Sp_Boolean类型
	 */
	public static boolean getBoolean(String key) {
		sp = App.context.getSharedPreferences(App.ACCOUNT, 0);
		// A missing key reads as true, so a flag that was never set counts as on.
		boolean value = sp.getBoolean(key, true);
		return value;
	}
}
