/*
 * Result of a request: the reply code, its message, the data part kept as raw text, and the object
 * a parser built from it. UpdateMgr reads mData as JSON text.
 */
package com.renrezo.bean;

/**
 * 网络请求返回结果：返回码、消息、data原文及解析出的对象
 */
public class ResultInfo {
	private int mCode;
	private String mMessage;
	private String mData;
	/**
	 * Typed Object, so readers cast it to what their parser builds, as OrderListTest does with
	 * List<Order>.
	 */
	private Object object;

	public int getmCode() {
		return mCode;
	}

	public void setmCode(int mCode) {
		this.mCode = mCode;
	}

	public String getmMessage() {
		return mMessage;
	}

	public void setmMessage(String mMessage) {
		this.mMessage = mMessage;
	}

	public String getmData() {
		return mData;
	}

	public void setmData(String mData) {
		this.mData = mData;
	}

	public Object getObject() {
		return object;
	}

	public void setObject(Object object) {
		this.object = object;
	}
}
