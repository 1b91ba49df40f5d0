package com.renrezo.base.parser;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrezo.base.parser.inferface.IParser;

import org.json.JSONObject;

/**
 * 公共的解析器的基类
 */
public class CommonParserBase implements IParser {
    @Override
    public Object fromJson(JSONObject json) {
        // The JSONObject form always returns null here; only the string form parses.
        return null;
    }

    /**
     * Gson needs the TypeToken to keep the generic type at runtime. Because the type is the Data
     * interface, Gson cannot build the data field by itself.
     */
    @Override
    public JsonParserBase<Data> fromJson(String jsonString){
        Gson gson = new Gson();
        JsonParserBase<Data> jsonData = gson.fromJson(jsonString, new TypeToken<JsonParserBase<Data>>() {
        }.getType());

        return jsonData;
    }
}
