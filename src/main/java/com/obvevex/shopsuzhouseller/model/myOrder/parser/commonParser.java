/*
 * Parses a generic reply into a ResultInfo that holds the code and the "data" object's "data" and
 * "message" strings, and logs all three. fromJson(String) returns null when the text is not valid
 * JSON.
 */
package com.obvevex.shopsuzhouseller.model.myOrder.parser;

import com.renrezo.base.parser.inferface.IParser;
import com.renrezo.base.utils.AppLog;
import com.renrezo.bean.ResultInfo;
import com.renrezo.net.ResultCode;
import com.obvevex.shopsuzhouseller.util.wz_LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class commonParser implements IParser {

	@Override
	public Object fromJson(JSONObject jsonObject) {
		ResultInfo resultInfo = new ResultInfo();
		// optInt reads a missing or non-numeric "code" as 0 and does not throw.
		int resultCode = jsonObject.optInt("code");
		wz_LogUtil.i(commonParser.class, "code = " + resultCode);
		resultInfo.setmCode(resultCode);
		JSONObject mdata = jsonObject.optJSONObject("data");
		if (resultCode == ResultCode.SUCCESS) {
			if (mdata != null) {
				resultInfo.setmData(mdata.optString("data"));
				resultInfo.setmMessage(mdata.optString("message"));
			}
		} else if (mdata != null) {
			resultInfo.setmMessage(mdata.optString("message"));
		}
		wz_LogUtil.i(commonParser.class, "data = " + resultInfo.getmData());
		wz_LogUtil.i(commonParser.class, "code = " + resultInfo.getmCode());
		wz_LogUtil.i(commonParser.class, "message = " + resultInfo.getmMessage());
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
