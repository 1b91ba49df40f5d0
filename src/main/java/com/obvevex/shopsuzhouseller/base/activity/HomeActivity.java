/*
 * Requires two back presses within two seconds to leave: the first shows a hint toast, the second
 * closes all tracked activities.
 */
package com.obvevex.shopsuzhouseller.base.activity;

import android.widget.Toast;

import com.renrezo.base.activities.BaseActivity;
import com.renrezo.base.utils.AppManager;
import com.obvevex.shopsuzhouseller.R;

public class HomeActivity extends BaseActivity {

	private long mExitTime;

	@Override
	public void onBackPressed() {
		boolean isReturn = showConfirmToast();
		if (!isReturn) {
			// 移除所有的activity，并且退出
			AppManager.getAppManager().finishAllActivity();
			super.onBackPressed();
		}
	}

	/**
	 * 显示提示框
	 */
	public boolean showConfirmToast() {
		boolean flag = false;
		long secondTime = System.currentTimeMillis();
		// E.g. presses at 10000 and 11500 ms give a gap of 1500, not over 2000, so it returns
		// false and the app exits.
		if ((secondTime - mExitTime) > 2000) {
			Toast.makeText(this, R.string.double_back_exit_ap, Toast.LENGTH_SHORT).show();
			mExitTime = secondTime;
			flag = true;
		}
		return flag;
	}





}
