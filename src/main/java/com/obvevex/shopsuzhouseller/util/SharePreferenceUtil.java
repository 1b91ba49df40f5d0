/*
 * Wraps one private SharedPreferences file as a process-wide singleton and stores the login
 * (username, key, phone), a set of profile values, a code string and a first-launch flag.
 * getInstance must be called first; the first call fixes the context and later calls return the
 * same object. Login and profile values live under different key names, so clearing one group
 * leaves the other intact. Every write uses commit, which persists synchronously on the calling
 * thread.
 */
package com.obvevex.shopsuzhouseller.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvevex.shopsuzhouseller.model.myOrder.bean.pcenterLoginMsg;

public class SharePreferenceUtil {

	/**
	 * Name of the preferences file; changing it leaves data saved under the old name unread.
	 */
	private static final String SP_FILE_NAME = "hylsuzhouseller";

	// 用户登录属性
	private static final String USERNAME = "username";
	private static final String USERKEY = "usrkey";
	private static final String UPHONE= "uphone";
	
	//个人中心属性
	private static final String UID = "uid";
	private static final String AVATAR = "avatar";
	private static final String INFO_USERNAME = "info_username";
	private static final String NICKNAME = "nickname";
	private static final String INFO_UPHONE = "info_uphone";
	private static final String EMAIL = "email";
	private static final String MALL_ADDRESS = "area_info";
	private static final String GUDING_PHONE = "store_tel";
	private static final String INFO_KEY = "key";
	

	private static final String IS_FIRST = "is_first";
	private static final String CODE = "code";
	/**
	 * Created lazily by getInstance and never reset afterwards.
	 */
	private static SharePreferenceUtil sharePreferenceUtils = null;
	private SharedPreferences mSharePreference = null;
	private Context mContext = null;

	/**
	 * 单例模式的私有构造方法
	 * 
	 * @param context
	 */
	private SharePreferenceUtil(Context context) {
		mContext = context;
		mSharePreference = mContext.getSharedPreferences(SP_FILE_NAME,
				Context.MODE_PRIVATE);
	}

	/**
	 * 获取单例
	 * 
	 * @param context
	 * @return SharedPreferenceUtil -- 单例对象
	 */
	public static SharePreferenceUtil getInstance(Context context) {
		// Later calls return the existing instance and ignore their context argument.
		if (sharePreferenceUtils == null) {
			sharePreferenceUtils = new SharePreferenceUtil(
					context.getApplicationContext());// 防止内存泄露
		}
		return sharePreferenceUtils;
	}
	
	/**
	 * 清空用户中心信息
	 */
	public synchronized void clearPcenterInfo() {
		// Only the nine profile keys are removed; the login entries, the code and the first-launch
		// flag stay.
		if (mSharePreference != null) {
			SharedPreferences.Editor editor = mSharePreference.edit();
			editor.remove(UID);
			editor.remove(AVATAR);
			editor.remove(INFO_USERNAME);
			editor.remove(NICKNAME);
			editor.remove(INFO_UPHONE);
			editor.remove(EMAIL);
			editor.remove(MALL_ADDRESS);
			editor.remove(GUDING_PHONE);
			editor.remove(INFO_KEY);
			editor.commit();
		}

	}
	/**
	 * 保存用户登录信息
	 * 
	 * @param user
	 */
	public synchronized void saveUserLogin(pcenterLoginMsg user) {
		// A null user is ignored. A null field inside the user goes through putString(key, null),
		// which Android treats as removing that key.
		if (mSharePreference != null && user != null) {
			SharedPreferences.Editor editor = mSharePreference.edit();
			editor.putString(USERNAME, user.getUsername());
			editor.putString(USERKEY, user.getKey());
			editor.putString(UPHONE, user.getUphone());
			editor.commit();
		}
	}

	/**
	 * 清空用户登录
	 */
	public synchronized void clearUserLogin() {
		if (mSharePreference != null) {
			SharedPreferences.Editor editor = mSharePreference.edit();
			editor.remove(USERNAME);
			editor.remove(USERKEY);
			editor.remove(UPHONE);
			editor.commit();
		}
	}
	
	/**
	 * 获取登录信息
	 * 
	 * @return
	 */
	public synchronized pcenterLoginMsg getUserLogin() {
		
		// Whenever the preferences are open this returns a new object even if nothing was saved,
		// so a missing login shows up as null username, key and phone rather than as a null
		// result.
		pcenterLoginMsg loginOb = null;
		String username = null;
		String key = null;
		String uphone = null;
		if (mSharePreference != null) {
			username = mSharePreference.getString(USERNAME, null);
			key = mSharePreference.getString(USERKEY, null);
			uphone = mSharePreference.getString(UPHONE, null);
			loginOb = new pcenterLoginMsg();
			loginOb.setUsername(username);
			loginOb.setKey(key);
			loginOb.setUphone(uphone);
		}
		return loginOb;
	}
	
	/**
	 * Stores a single code string under 'code', replacing any earlier one; unlike the login
	 * methods, it is not synchronized.
	 */
	public void saveCode(String code) {
		if ( mSharePreference != null) {
			SharedPreferences.Editor editor = mSharePreference.edit();
			editor.putString(CODE, code);
			editor.commit();
		}
	}
	
	/**
	 * Returns null when no code has been saved.
	 */
	public String getCode() {
		
		if (mSharePreference != null) {
			return mSharePreference.getString(CODE, null);
		}
		
		return null;
	}

	
	
	/**
	 * Returns true until saveIsFirst stores a value. It returns null only if the preferences
	 * failed to open, and unboxing that null into a boolean would throw NullPointerException.
	 */
	public Boolean isFirst() {
		
		if (mSharePreference != null) {
			return  mSharePreference.getBoolean(IS_FIRST, true);
		}
		
		return null;
	}
	/**
	 * A null argument is ignored, leaving the stored flag unchanged.
	 */
	public void saveIsFirst(Boolean isDisplay) {
		if(mSharePreference!=null &&isDisplay!=null){
			SharedPreferences.Editor editor = mSharePreference.edit();
			editor.putBoolean(IS_FIRST, isDisplay);
			editor.commit();
		}
	}
}
