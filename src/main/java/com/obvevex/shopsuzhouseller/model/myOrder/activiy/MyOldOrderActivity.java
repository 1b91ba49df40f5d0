/*
 * Hosts MyOldOrderFragment as the whole content of the screen.
 */
package com.obvevex.shopsuzhouseller.model.myOrder.activiy;

import android.os.Bundle;

import com.renrezo.base.activities.BaseActivity;
import com.obvevex.shopsuzhouseller.model.myOrder.fragment.MyOldOrderFragment;

public class MyOldOrderActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After recreation the fragment manager restores the earlier fragment, so a second one is
		// added only on a fresh start.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyOldOrderFragment()).commit();
		}
	}
}
