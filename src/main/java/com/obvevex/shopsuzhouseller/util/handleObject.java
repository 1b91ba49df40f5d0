/*
 * Saves one Serializable object to a private app file named by the caller and loads it back.
 * WriteObj replaces the file's contents; ReadObj returns the stored object cast to the caller's
 * type, or null on any failure.
 */
package com.obvevex.shopsuzhouseller.util;

import android.content.Context;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class handleObject {
	
	/**
	 * 对象写入对应的Objname
	 * @param objName : 要序列化后的文件名
	 * @param context : 上下文
	 * @param obj : 实现序列化接口的javaBean
	 */
	public static <T> void WriteObj(String objName, Context context, T obj){
		ObjectOutputStream mOutputStream = null;
		try {
			//删除之前的objName
			context.deleteFile(objName);
			// The file was just deleted, so MODE_APPEND starts from empty and the file holds
			// exactly one stream header and one object. Without the delete, the new object would
			// be appended after the old one, and ReadObj would keep returning the older object.
			mOutputStream = new ObjectOutputStream(context.openFileOutput(objName, Context.MODE_APPEND));
			mOutputStream.writeObject(obj);
		} catch (IOException e) {
			// Failures are only printed. Because the delete has already run, a failed write leaves
			// no readable object, and ReadObj then returns null.
			e.printStackTrace();
		} finally{
			try {
				if (mOutputStream!=null) {
					mOutputStream.close();
					mOutputStream = null;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * 读取objName中存储的obj
	 * @param objName 文件名
	 * @param context： 上下文
	 * @return 返回和要读取的javaBean设置相同的类对象
	 * 
	 */
	public static <T> T  ReadObj(String objName, Context context){
		
		ObjectInputStream mInputStream = null;
		T obj = null;
		try {
			mInputStream = new ObjectInputStream(context.openFileInput(objName));
			// The cast is unchecked, so a stored object of another class surfaces as a
			// ClassCastException where the caller assigns the result, not here.
			obj = (T) mInputStream.readObject();
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			try {
				if (mInputStream!=null) {
					mInputStream.close();
					mInputStream = null;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return obj;
	}
}
