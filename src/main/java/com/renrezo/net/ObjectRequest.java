/*
 * Volley request built from a RequestParam: its method and URL come from the param, and a
 * JSONObject post value becomes form fields. On reply, parseNetworkResponse loads the parser class
 * named in the param, turns the UTF-8 body into a result, and Volley hands that to the listener
 * through deliverResponse. A null result or any exception while parsing becomes a ParseError for
 * the error listener instead.
 */
package com.renrezo.net;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.renrezo.base.parser.inferface.IParser;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley request whose reply body goes through the parser class that the RequestParam names; a
 * POST sends the JSONObject's pairs as form fields.
 */
public class ObjectRequest extends Request<Object> {
	private final Response.Listener<Object> mListener;
	private final String mParserClassName;
	private final Map<String, String> mPostParams = new HashMap<String, String>();

	public ObjectRequest(RequestParam param, Response.Listener<Object> listener,
			Response.ErrorListener errorListener) throws JSONException {
		// The URL is built here, so the param's HttpURL must already hold every GET pair.
		super(param.requestMethod(), param.buildRequestUrl(), errorListener);
		mListener = listener;
		mParserClassName = param.getmParserClassName();
		// Only a JSONObject is copied; any other post value leaves the form empty.
		Object post = param.getmPostParams();
		if (post instanceof JSONObject) {
			JSONObject json = (JSONObject) post;
			for (Iterator<String> it = json.keys(); it.hasNext();) {
				String key = it.next();
				// Each value is read as a string, so numbers and booleans go out as their text.
				mPostParams.put(key, json.getString(key));
			}
		}
	}

	@Override
	protected Map<String, String> getParams() {
		// Volley form-encodes this map as the body of a POST.
		return mPostParams;
	}

	@Override
	protected Response<Object> parseNetworkResponse(NetworkResponse response) {
		try {
			// A fresh parser per reply, created by reflection, so the named class needs a public
			// no-argument constructor and must implement IParser.
			IParser parser = (IParser) Class.forName(mParserClassName).newInstance();
			// The body is decoded as UTF-8 whatever charset the reply headers declare.
			Object result = parser.fromJson(new String(response.data, "UTF-8"));
			// A parser that returns null counts as a parse failure, not as an empty success.
			if (result == null) {
				return Response.error(new ParseError(response));
			}
			// The reply's cache headers are kept, so Volley can cache the parsed result.
			return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
		} catch (Exception e) {
			return Response.error(new ParseError(e));
		}
	}

	@Override
	protected void deliverResponse(Object response) {
		// Volley calls this on the main thread, so the listener may touch views.
		mListener.onResponse(response);
	}
}
