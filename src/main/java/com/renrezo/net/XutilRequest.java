package com.renrezo.net;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

/***
 * 数据请求
 */
public class XutilRequest {
	/***
	 * 3秒的缓存过期时间
	 */
	private final static long TIME_INTERVAL = 3 * 1000;

	/***
	 * get 请求
	 * 
	 * @param url
	 *            访问的url
	 * @param params
	 *            请求参数
	 * @param callBack
	 *            请求完成的处理类
	 */
	public static <T> void doGet(String url, RequestParams params,
			RequestCallBack<T> callBack) {
		xUtilRequest(HttpRequest.HttpMethod.GET, url, params, callBack);
	}
	
	/***
	 * get 请求，不带参数
	 * 
	 * @param url
	 *            访问的url
	 * @param callBack
	 *            请求完成的处理类
	 */
	public static <T> void doGet(String url,
			RequestCallBack<T> callBack) {
		xUtilRequest(HttpRequest.HttpMethod.GET, url, null, callBack);
	}

	/***
	 * post 请求
	 * 
	 * @param url
	 *            访问的url
	 * @param params
	 *            请求参数
	 * @param callBack
	 *            请求完成的处理类
	 */
	public static <T> void doPost(String url, RequestParams params,
			RequestCallBack<T> callBack) {
		xUtilRequest(HttpRequest.HttpMethod.POST, url, params, callBack);
	}
	
	/***
	 * post 请求,不带参数
	 * 
	 * @param url
	 *            访问的url
	 * @param callBack
	 *            请求完成的处理类
	 */
	public static <T> void doPost(String url,
			RequestCallBack<T> callBack) {
		xUtilRequest(HttpRequest.HttpMethod.POST, url, null, callBack);
	}

	/***
	 * 请求，需要把请求方式、请求url、请求参数、请求完成处理类 传入 完成网络请求
	 * 
	 * @param method
	 *            请求方式
	 * @param url
	 *            请求的url
	 * @param params
	 *            请求参数
	 * @param callBack
	 *            请求完成的处理类
	 */
	private static <T> void xUtilRequest(HttpRequest.HttpMethod method, String url,
			RequestParams params, RequestCallBack<T> callBack) {

		// A null or empty URL returns without invoking the callback at all, so the caller gets no
		// failure notice.
		if ((null == url) || ("".equalsIgnoreCase(url))) {
			return;
		}

		// A new HttpUtils is created per request, and the cache expiry applies only to this
		// instance.
		HttpUtils http = new HttpUtils();
		// Cached responses expire after 3000 ms, so an identical request within three seconds may
		// be served from cache.
		http.configCurrentHttpCacheExpiry(TIME_INTERVAL);
		
		try {
			// A null params selects the overload without a body or query parameters.
			if(null == params){
				http.send(method, url, callBack);
			}else{
				http.send(method, url, params, callBack);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			callBack.onFailure(new HttpException(e), e.getMessage());
		}
	}

}
