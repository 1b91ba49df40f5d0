/*
 * Wraps Android's Log behind three static switches, one per level, so debug, info and error output
 * can be turned off at runtime. Each message gets the same fixed prefix.
 */
package com.obvevex.shopsuzhouseller.util;

import android.util.Log;

import java.util.Calendar;

public class wz_LogUtil {

	/**
	 * All three flags start on, so logging stays active until changeFlag(false) is called.
	 */
	private static boolean debugEnabled = true;
	private static boolean infoEnabled = true;
	private static boolean errorEnabled = true;

	public static void d(String tag, String msg) {
		if (debugEnabled) {
			Log.d(tag, "-------- lmarsh ---------" + msg );
		}
	}

	/**
	 * Uses the class's simple name as the tag, such as wz_LogUtil without its package.
	 */
	public static void d(Class<?> tag, String msg) {
		if (debugEnabled) {
			Log.d(tag.getSimpleName(), "-------- lmarsh ---------" + msg );
		}
	}

	public static void i(String tag, String msg) {
		if (infoEnabled) {
			Log.i(tag, "-------- lmarsh ---------" + msg );
		}
	}

	public static void i(Class<?> tag, String msg) {
		if (infoEnabled) {
			Log.i(tag.getSimpleName(), "-------- lmarsh ---------" + msg );
		}
	}

	public static void e(String tag, String msg) {
		if (errorEnabled) {
			Log.e(tag, "-------- lmarsh ---------" + msg );
		}
	}

	public static void e(Class<?> tag, String msg) {
		if (errorEnabled) {
			Log.e(tag.getSimpleName(), "-------- lmarsh ---------" + msg );
		}
	}


	/**
	 * Sets all three levels together, so no single level can be switched alone.
	 */
	public static void changeFlag(boolean isDebug){
		debugEnabled = isDebug;
		infoEnabled = isDebug;
		errorEnabled = isDebug;
	}
	private static long prepareLog(String tag) {
		return Calendar.getInstance().getTimeInMillis();
	}

}
