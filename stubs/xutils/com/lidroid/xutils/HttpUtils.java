/*
 * Stand-in for xUtils 2's HttpUtils, which no reachable registry serves: only the members that
 * this app calls, written from its callers. The request runs on HttpURLConnection off the main
 * thread and its result is handed to the callback on the main thread.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs each request on a new thread through HttpURLConnection, serves a GET reply from the shared
 * static cache while it is unexpired, and posts the body or the failure to the callback on the
 * main looper.
 */
public class HttpUtils {
	/** GET replies by URL, each with the time it stops being served from here. */
	private static final Map<String, Object[]> sGetCache = new HashMap<String, Object[]>();
	private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

	private long mCacheExpiry;

	public void configCurrentHttpCacheExpiry(long expiryMillis) {
		mCacheExpiry = expiryMillis;
	}

	public <T> void send(HttpRequest.HttpMethod method, String url, RequestCallBack<T> callBack) {
		send(method, url, null, callBack);
	}

	/**
	 * Returns nothing, unlike xUtils 2, whose send returns an HttpHandler that can cancel the
	 * request.
	 */
	public <T> void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
			final RequestCallBack<T> callBack) {
		new Thread() {
			@Override
			public void run() {
				final String target = method == HttpRequest.HttpMethod.GET && params != null
						? url + (url.contains("?") ? "&" : "?") + params.toQueryString() : url;
				try {
					final String body = request(method, target, params);
					sMainHandler.post(new Runnable() {
						@SuppressWarnings("unchecked")
						@Override
						public void run() {
							callBack.onSuccess((ResponseInfo<T>) new ResponseInfo<String>(body));
						}
					});
				} catch (final Exception e) {
					sMainHandler.post(new Runnable() {
						@Override
						public void run() {
							callBack.onFailure(new HttpException(e), String.valueOf(e.getMessage()));
						}
					});
				}
			}
		}.start();
	}

	private String request(HttpRequest.HttpMethod method, String url, RequestParams params) throws Exception {
		boolean get = method == HttpRequest.HttpMethod.GET;
		synchronized (sGetCache) {
			Object[] cached = sGetCache.get(url);
			if (get && cached != null && (Long) cached[0] > System.currentTimeMillis()) {
				return (String) cached[1];
			}
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod(method.name());
		if (!get && params != null) {
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(params.toQueryString().getBytes("UTF-8"));
			out.close();
		}
		int code = conn.getResponseCode();
		if (code >= 300) {
			throw new HttpException(code + " " + conn.getResponseMessage());
		}
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		String body = bytes.toString("UTF-8");
		if (get && mCacheExpiry > 0) {
			synchronized (sGetCache) {
				sGetCache.put(url, new Object[] { System.currentTimeMillis() + mCacheExpiry, body });
			}
		}
		return body;
	}
}
