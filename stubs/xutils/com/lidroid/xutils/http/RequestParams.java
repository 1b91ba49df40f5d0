/*
 * Stand-in for xUtils 2's RequestParams (not served by any reachable registry): the pairs that a
 * request sends, as a form body on POST and in the query string on GET.
 */
package com.lidroid.xutils.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RequestParams {
	private final StringBuilder mPairs = new StringBuilder();

	public void addBodyParameter(String name, String value) {
		try {
			if (mPairs.length() > 0) {
				mPairs.append('&');
			}
			mPairs.append(URLEncoder.encode(name, "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public String toQueryString() {
		return mPairs.toString();
	}
}
