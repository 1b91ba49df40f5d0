/*
 * Parameters for ObjectRequest: the HttpURL that gives the address, the name of the parser class,
 * the post value and the method. The method is GET until setPostRequestMethod is called.
 */
package com.renrezo.net;

import com.android.volley.Request;

/**
 * 网络请求参数：地址、解析类、POST 参数（JSONObject）与请求方式
 */
public class RequestParam<T> implements IRequestParam {
	private HttpURL mHttpURL;
	private String mParserClassName;
	/**
	 * Generic, yet ObjectRequest sends only a JSONObject as form fields.
	 */
	private T mPostParams;
	/**
	 * GET until setPostRequestMethod switches it; it cannot be switched back.
	 */
	private int mRequestMethod = Request.Method.GET;

	public void setmHttpURL(HttpURL httpURL) {
		mHttpURL = httpURL;
	}

	public String getmParserClassName() {
		return mParserClassName;
	}

	public void setmParserClassName(String parserClassName) {
		mParserClassName = parserClassName;
	}

	public T getmPostParams() {
		return mPostParams;
	}

	public void setmPostParams(T postParams) {
		mPostParams = postParams;
	}

	public void setPostRequestMethod() {
		mRequestMethod = Request.Method.POST;
	}

	@Override
	public int requestMethod() {
		return mRequestMethod;
	}

	@Override
	public String buildRequestUrl() {
		// setmHttpURL must be called first; ObjectRequest's constructor calls this.
		return mHttpURL.buildUrl();
	}
}
