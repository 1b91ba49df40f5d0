package com.renrezo.base.utils;

import android.util.Log;

/**
 * Log shortcuts; the one-argument form logs under the app's name.
 */
public class AppLog {

	public static void Loge(String msg) {
		Loge(Constants.APP_NAME, msg);
	}

	public static void Loge(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void Logd(String tag, String msg) {
		Log.d(tag, msg);
	}
}
