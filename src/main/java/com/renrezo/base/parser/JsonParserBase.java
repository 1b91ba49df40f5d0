/*
 * Reply envelope of an int code, a message and data of type T; it has only getters.
 */
package com.renrezo.base.parser;

/**
 * 公共的返回结构：code、message 与 data（字段名同 JsonKeyBase）
 */
public class JsonParserBase<T> {
	private int code;
	private String message;
	private T data;

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public T getData() {
		return data;
	}
}
