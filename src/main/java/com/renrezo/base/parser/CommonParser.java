/*
 * Turns a JSON response into a ResultInfo holding the integer code, a message read from inside the
 * data object, and the raw data text. The string overload parses the text first and then hands the
 * object to the JSONObject overload.
 */
package com.renrezo.base.parser;

import com.renrezo.base.parser.inferface.IParser;
import com.renrezo.base.utils.AppLog;
import com.renrezo.base.utils.JsonKeyBase;
import com.renrezo.bean.ResultInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公共的解析器
 */
public class CommonParser implements IParser {
    @Override
    public Object fromJson(JSONObject json) {
        ResultInfo result = new ResultInfo();

        try{
            // A missing or non-integer code is logged and leaves the code unset, and parsing goes
            // on.
            int resultCode = json.getInt(JsonKeyBase.CODE);
            result.setmCode(resultCode);
        }catch (JSONException e){
            AppLog.Logd("CommonParser", "CommonParser fromJson 1 JSONException" + e.getMessage());
        }

        JSONObject data = json.optJSONObject(JsonKeyBase.DATA);
        // The message is read only when data is a JSON object; data of any other kind still has
        // its text stored below.
        if (data != null) {
            result.setmMessage(data.optString(JsonKeyBase.MESSAGE));
        }
        result.setmData(json.optString(JsonKeyBase.DATA));

        return result;
    }

    @Override
    public Object fromJson(String jsonString){
        Object object = null;

        try {
            JSONObject json = new JSONObject(jsonString);
            object = fromJson(json);
        } catch (JSONException e) {
            AppLog.Logd("CommonParser", "CommonParser fromJson 2 JSONException" + e.getMessage());
        }
        return object;
    }



}
