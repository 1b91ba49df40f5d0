/*
 * Adapts an xUtils string callback so subclasses get parsed objects: the constructor instantiates
 * the given parser class reflectively, and each successful response body goes through its fromJson
 * before reaching onSuccess(Object).
 */
package com.renrezo.net;

import com.renrezo.base.parser.inferface.IParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 网络交互成功和失败接口类
 *
 */
public abstract class RequsetCallBackSub extends RequestCallBack<String>{
	
	private IParser parser = null;
	
	public RequsetCallBackSub(Class<? extends IParser> clas) {
		if(clas != null){
			try {
				// Needs a public no-argument constructor; on failure parser stays null and
				// successes are dropped.
				parser = (IParser)Class.forName(clas.getName()).newInstance();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		if(parser != null && responseInfo != null){
			this.onSuccess(parser.fromJson(responseInfo.result));
		}
	}

	@Override
	public abstract void onFailure(HttpException error, String msg) ;

	public abstract void onSuccess(Object obj);
 
}
