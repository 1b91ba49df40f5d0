/*
 * Holds one process-wide Volley request queue, created lazily, and submits requests to it.
 * getRequestData ensures the queue exists, cancels pending requests tagged with the same parser
 * class name, then queues a new ObjectRequest with that tag, so only the latest request per parser
 * stays pending.
 */
package com.renrezo.net;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.renrezo.base.utils.AppLog;

import org.json.JSONException;

/**
 * 创建网络请求工具类
 *
 */
public abstract class RequestManager {

    //摘要：请求队列
    private static RequestQueue mRequestQueue;

    protected RequestManager() {
    }

    /**
     * Later calls keep the existing queue, whatever context they pass.
     */
    public static void init(Context context){
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(context);
        }
    }
    
    /**
     * 摘要：获取请求队列，未初始化时抛出异常
     *
     * @return
     */
    public static RequestQueue getRequestQueue() {
        if (mRequestQueue != null) {
            return mRequestQueue;
        } else {
            throw new IllegalStateException("Not initialized");
        }
    }
    
    
    
    /**
     *
     * 摘要：添加请求到请求队列
     * @param context
     * @param successListener 成功接口调用
     * @param errListener 错误信息处理
     * @param params 参数
     */
    public static void getRequestData(Context context,Response.Listener<Object> successListener,
            Response.ErrorListener errListener, RequestParam params) {

        // The URL is only logged here; ObjectRequest receives the params themselves.
        String url = params.buildRequestUrl();
        init(context);
        // 取消同一解析类的未完成请求
        getRequestQueue().cancelAll(params.getmParserClassName());
        Log.i("hylapp", "uri=====" + url);
        Request<Object> request = null;
        try {
			// If construction throws JSONException, it is logged and neither listener is ever
			// called.
			request = new ObjectRequest(params, successListener, errListener);
			request.setTag(params.getmParserClassName());
		} catch (JSONException e) {
            AppLog.Logd("hylapp", "JSONException" + e.getMessage());
            return;
		}
        
        // 添加到请求队列
        getRequestQueue().add(request);
    }
}
