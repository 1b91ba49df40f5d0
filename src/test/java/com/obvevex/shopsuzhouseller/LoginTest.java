package com.obvevex.shopsuzhouseller;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.obvevex.shopsuzhouseller.model.myOrder.bean.pcenterLoginMsg;
import com.obvevex.shopsuzhouseller.util.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Test
	public void launcherShowsLoginWithSavedUserName() {
		pcenterLoginMsg saved = new pcenterLoginMsg();
		saved.setUsername("seller1");
		SharePreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).saveUserLogin(saved);

		MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();

		assertEquals("seller1", ((EditText) activity.findViewById(R.id.login_username)).getText().toString());
	}
}
