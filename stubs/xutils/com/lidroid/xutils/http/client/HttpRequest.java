/*
 * Stand-in for xUtils 2's HttpRequest (not served by any reachable registry): the methods this app
 * sends with.
 */
package com.lidroid.xutils.http.client;

public class HttpRequest {
	public enum HttpMethod {
		GET, POST
	}
}
