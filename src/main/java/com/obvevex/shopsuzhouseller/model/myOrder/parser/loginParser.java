/*
 * Parses a login reply into a ResultInfo. On success its object is a pcenterLoginMsg holding the
 * user name, key and phone from "data"; otherwise it carries the server's message.
 * fromJson(String) returns null for text that is not valid JSON.
 */
package com.obvevex.shopsuzhouseller.model.myOrder.parser;

import com.renrezo.base.parser.inferface.IParser;
import com.renrezo.base.utils.AppLog;
import com.renrezo.bean.ResultInfo;
import com.renrezo.net.ResultCode;
import com.obvevex.shopsuzhouseller.model.myOrder.bean.pcenterLoginMsg;
import com.obvevex.shopsuzhouseller.util.wz_LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class loginParser implements IParser {

	@Override
	public Object fromJson(JSONObject jsonObject) {
		ResultInfo resultInfo = new ResultInfo();
		// optInt reads a missing or non-numeric "code" as 0 and does not throw.
		int resultCode = jsonObject.optInt("code");
		wz_LogUtil.i(loginParser.class, "code = " + resultCode);
		resultInfo.setmCode(resultCode);
		JSONObject mdata = jsonObject.optJSONObject("data");
		if (resultCode == ResultCode.SUCCESS) {
			// Without a "data" object, a successful code still returns with no login object set.
			if (mdata != null) {
				pcenterLoginMsg loginMsg = new pcenterLoginMsg();
				loginMsg.setUsername(mdata.optString("username"));
				loginMsg.setKey(mdata.optString("key"));
				loginMsg.setUphone(mdata.optString("uphone"));
				resultInfo.setObject(loginMsg);
			}
		} else if (mdata != null) {
			resultInfo.setmMessage(mdata.optString("message"));
		}
		return resultInfo;
	}

	@Override
	public Object fromJson(String json) {
		Object obj = null;
		try {
			JSONObject jsonObject = new JSONObject(json);
			obj = fromJson(jsonObject);
		} catch (JSONException e) {
			AppLog.Logd("Fly", "JSONException" + e.getMessage());
		}
		return obj;
	}

}
