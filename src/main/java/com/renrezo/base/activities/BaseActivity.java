package com.renrezo.base.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.renrezo.base.utils.AppManager;

/**
 * Base of every screen: it is tracked by AppManager from its creation until it is destroyed.
 */
public class BaseActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getAppManager().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		AppManager.getAppManager().removeActivity(this);
		super.onDestroy();
	}
}
