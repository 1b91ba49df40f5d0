package com.renrezo.base.parser;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.reflect.TypeToken;
import com.renrezo.base.parser.inferface.IParser;

import org.json.JSONObject;

import java.lang.reflect.Type;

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
     * interface, Gson cannot build the data field by itself: it is given a plain Data to fill.
     */
    @Override
    public JsonParserBase<Data> fromJson(String jsonString){
        Gson gson = new GsonBuilder().registerTypeAdapter(Data.class, new InstanceCreator<Data>() {
            @Override
            public Data createInstance(Type type) {
                return new Data() {
                };
            }
        }).create();
        return gson.fromJson(jsonString, new TypeToken<JsonParserBase<Data>>() {
        }.getType());
    }
}
