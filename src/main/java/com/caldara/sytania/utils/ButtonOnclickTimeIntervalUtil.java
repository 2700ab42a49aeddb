package com.caldara.sytania.utils;

/**
 * Tells a repeated tap on the same view within the interval (1 s unless given) from a new one.
 */
public class ButtonOnclickTimeIntervalUtil {

	private static long lastClickTime;
	private static int lastId;

	public static boolean isFastDoubleClick(int id) {
		return isFastDoubleClick(id, 1000L);
	}

	public static synchronized boolean isFastDoubleClick(int id, long interval) {
		long time = System.currentTimeMillis();
		if (id == lastId && time - lastClickTime < interval) {
			return true;
		}
		lastId = id;
		lastClickTime = time;
		return false;
	}
}
