/*
 * Progress dialog that swallows the search key and tells an optional listener about the back key
 * before the default handling runs, which may still dismiss the dialog.
 */
package com.renrezo.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.KeyEvent;

public class CustormProgressDialog extends ProgressDialog {

	private IDownloadDialogListener mListener = null;
	
	public CustormProgressDialog(Context context, int theme) {
		super(context, theme);
	}

	public CustormProgressDialog(Context context) {
		super(context);
	}
	
	public void setDownloadDialogListener(IDownloadDialogListener l){
		mListener = l;
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		// flag stays true here, so the search key is reported as consumed and does nothing.
		if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			// 屏蔽搜索键
		} else if(keyCode == KeyEvent.KEYCODE_BACK) {
			if(mListener != null){
				mListener.onKeyBack();
			}
			flag = super.onKeyDown(keyCode, event);
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	public interface IDownloadDialogListener{
		/**
		 * 返回事件的监听
		 */
		void onKeyBack();
	}
}
