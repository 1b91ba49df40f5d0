/*
 * Shared status codes, 200 success and 201 failure, plus the data key name.
 */
package com.renrezo.net;

public class ResultCode {

	public final static int CODE_0 = 0;

	public final static int SUCCESS = 200;// 请求返回成功

	public final static int FAIL = 201;// 请求返回失败

	public final static String DATA = "data";

}
