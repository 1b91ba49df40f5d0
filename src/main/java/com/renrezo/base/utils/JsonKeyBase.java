/*
 * Names of the top-level keys in server responses, which CommonParser reads.
 */
package com.renrezo.base.utils;

public interface JsonKeyBase {

	public static final String CODE = "code";
	public static final String MESSAGE = "message";
	public static final String DATA = "data";

}
