/*
 * Builds a GET address by appending "&name=value" pairs to a base URL that already holds its query
 * start. Each pair needs setmGetParamPrefix and then setmGetParamValues, in that order.
 */
package com.renrezo.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 请求地址：基础地址（已带 ?act=...）后依次接上 &name=value 形式的 GET 参数
 */
public class HttpURL {
	private String mBaseUrl;
	private String mGetParamPrefix;
	/**
	 * Pairs build up across calls and are never cleared, so one instance serves one address.
	 */
	private final StringBuilder mGetParams = new StringBuilder();

	public void setmBaseUrl(String baseUrl) {
		mBaseUrl = baseUrl;
	}

	/**
	 * Names the next GET parameter; its value follows through setmGetParamValues.
	 */
	public HttpURL setmGetParamPrefix(String name) {
		// Example: setmGetParamPrefix("page").setmGetParamValues("a b") appends "&page=a+b".
		mGetParamPrefix = name;
		return this;
	}

	public HttpURL setmGetParamValues(String value) {
		try {
			// A null value gives "&name=" with an empty value; other values are URL-encoded as
			// UTF-8.
			mGetParams.append('&').append(mGetParamPrefix).append('=')
					.append(value == null ? "" : URLEncoder.encode(value, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported, so this is not expected to be reached.
			throw new IllegalStateException(e);
		}
		return this;
	}

	public String buildUrl() {
		return mBaseUrl + mGetParams;
	}
}
