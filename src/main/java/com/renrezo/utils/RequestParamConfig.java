/*
 * Holds two request parameter names used for version values.
 */
package com.renrezo.utils;

public interface RequestParamConfig {
	//版本号
	public static final String VERSION = "code";
	//版本号
	public static final String VERSION2 = "version";
}
