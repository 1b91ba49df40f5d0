/*
 * Parses a response from either an org.json object or raw JSON text.
 */
package com.renrezo.base.parser.inferface;

import org.json.JSONObject;

public interface IParser {
	public Object fromJson(JSONObject json);
	public Object fromJson(String json);
}
