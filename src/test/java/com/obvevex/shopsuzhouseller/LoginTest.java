/*
 * Robolectric tests of the launcher login screen MainActivity2 against the ShopTest server: a
 * prefilled saved name, a single login form after recreation, a saved login on success, messages
 * for a wrong password, an empty field and an unreachable server, a reply dropped after rotation,
 * and the double-back exit that closes every tracked screen.
 */
package com.obvevex.shopsuzhouseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.obvevex.shopsuzhouseller.model.myOrder.activiy.MyOrderActivity;
import com.obvevex.shopsuzhouseller.model.myOrder.bean.pcenterLoginMsg;
import com.obvevex.shopsuzhouseller.util.SharePreferenceUtil;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicBoolean;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends ShopTest {

	private static SharePreferenceUtil prefs() {
		// The preference store keyed to the test application, the same one the app reads.
		return SharePreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
	}

	@Test
	public void launcherShowsLoginWithSavedUserName() {
		pcenterLoginMsg saved = new pcenterLoginMsg();
		saved.setUsername("seller1");
		prefs().saveUserLogin(saved);

		MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();

		assertEquals("seller1", text(activity, R.id.login_username));
	}

	@Test
	public void recreatedLauncherHoldsOneLoginForm() {
		// After recreation the content holds exactly one child, so the login form is not added a
		// second time.
		MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().recreate().get();

		assertEquals(1, ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
	}

	@Test
	public void rightPasswordSavesLoginAndOpensOrderMenu() throws Exception {
		// Cleared first, so the later checks read only what this login saved.
		prefs().clearUserLogin();

		MyOrderActivity menu = logIn("seller1", "123456");

		assertEquals("seller1", prefs().getUserLogin().getUsername());
		// The saved key is expected to be 32 characters long.
		assertEquals(32, prefs().getUserLogin().getKey().length());
		assertEquals("13800000001", prefs().getUserLogin().getUphone());
		// Success opens the order menu, whose header title is checked here.
		assertEquals("订单菜单", text(menu, R.id.header_title));
	}

	@Test
	public void wrongPasswordShowsServerMessage() throws Exception {
		final MainActivity2 login = Robolectric.buildActivity(MainActivity2.class).setup().get();
		type(login, R.id.login_username, "seller1");
		type(login, R.id.login_pass, "bad");
		click(login, R.id.login_text);

		// A wrong password shows the server's own message text and starts no activity.
		waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void loginAnsweredAfterRotationIsDropped() throws Exception {
		ActivityController<MainActivity2> login = Robolectric.buildActivity(MainActivity2.class).setup();
		type(login.get(), R.id.login_username, "seller1");
		type(login.get(), R.id.login_pass, "123456");
		// Taken before the click, so the wait below ends only once the login reply has arrived.
		AtomicBoolean answered = answered();
		click(login.get(), R.id.login_text);
		// Recreating before the reply arrives means the answer reaches a replaced activity.
		login.recreate();

		waitFor(answered::get);
		// The recreated screen must not move on to the order menu.
		assertNull(shadowOf(login.get()).getNextStartedActivity());
	}

	@Test
	public void emptyFieldIsRefusedWithoutRequest() {
		MainActivity2 login = Robolectric.buildActivity(MainActivity2.class).setup().get();
		type(login, R.id.login_username, "seller1");
		type(login, R.id.login_pass, "");
		click(login, R.id.login_text);

		// An empty password is refused with a toast, and no dialog is shown.
		assertEquals("用户名或密码不能为空", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void unreachableServerShowsRequestFailed() throws Exception {
		// With the server stopped, the login request cannot connect.
		shop.stop();
		MainActivity2 login = Robolectric.buildActivity(MainActivity2.class).setup().get();
		type(login, R.id.login_username, "seller1");
		type(login, R.id.login_pass, "123456");
		click(login, R.id.login_text);

		waitFor(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
		// The dialog opened for the request is closed when the failure toast appears.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void secondBackWithinTwoSecondsClosesEveryScreen() throws Exception {
		MyOrderActivity menu = logIn("seller1", "123456");
		MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().get();

		// The first back press only shows the exit hint and leaves the screen open.
		home.onBackPressed();
		assertEquals(home.getString(R.string.double_back_exit_ap), ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());

		// A second press soon after finishes this screen and also the earlier order menu, which
		// BaseActivity registered with AppManager.
		home.onBackPressed();
		assertTrue(home.isFinishing());
		assertTrue(menu.isFinishing());
	}
}
