/*
 * Tests the order menu that a successful login opens: its three entry texts, the two entries that
 * start the validate and history screens, and three ways a logout can end. A confirmed logout must
 * clear the stored key and finish the menu. A reply that arrives after the menu's content fragment
 * is gone must leave the menu open. A logout sent to a new ShopServer, started after login, must
 * show the failure toast and keep the key.
 */
package com.obvevex.shopsuzhouseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.obvevex.shopsuzhouseller.model.myOrder.activiy.MyOldOrderActivity;
import com.obvevex.shopsuzhouseller.model.myOrder.activiy.MyOrderActivity;
import com.obvevex.shopsuzhouseller.model.myOrder.activiy.ValidateActivity;
import com.obvevex.shopsuzhouseller.util.SharePreferenceUtil;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicBoolean;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderMenuTest extends ShopTest {

	@Test
	public void entriesOpenValidateAndHistory() throws Exception {
		MyOrderActivity menu = logIn("seller1", "123456");
		assertEquals("验证订单", text(menu, R.id.id_myorder_tv1));
		assertEquals("历史订单", text(menu, R.id.id_myorder_tv2));
		assertEquals("注销登录", text(menu, R.id.loginout_text));

		click(menu, R.id.id_myorder_tv1);
		// getNextStartedActivity takes each started intent off Robolectric's queue, so this check
		// and the next one each see only the intent from their own click.
		assertEquals(ValidateActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		click(menu, R.id.id_myorder_tv2);
		assertEquals(MyOldOrderActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * btn_neg is the button these tests treat as confirming, and pressing it is what sends the
	 * logout request.
	 */
	private static void confirm(Dialog dialog) {
		dialog.findViewById(R.id.btn_neg).performClick();
	}

	@Test
	public void confirmedLogoutClearsLoginAndClosesMenu() throws Exception {
		final MyOrderActivity menu = logIn("seller1", "123456");
		click(menu, R.id.loginout_text);
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("确定注销?", ((android.widget.TextView) ask.findViewById(R.id.txt_title)).getText().toString());
		confirm(ask);

		// The key check below holds only once the reply has been handled, and the menu finishing
		// is the sign that it has.
		waitFor(menu::isFinishing);
		assertNull(SharePreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).getUserLogin().getKey());
	}

	@Test
	public void logoutAnsweredAfterLeavingTheMenuIsDropped() throws Exception {
		MyOrderActivity menu = logIn("seller1", "123456");
		click(menu, R.id.loginout_text);
		confirm(ShadowDialog.getLatestDialog());
		// The listener is registered before the fragment is removed, so waiting on it proves the
		// reply came back; without it the last assertion could pass before any answer had arrived.
		AtomicBoolean answered = answered();
		menu.getSupportFragmentManager().beginTransaction()
				.remove(menu.getSupportFragmentManager().findFragmentById(android.R.id.content)).commit();
		// Runs the removal at once, so the fragment is already gone when the looper delivers the
		// reply.
		menu.getSupportFragmentManager().executePendingTransactions();

		waitFor(answered::get);
		assertFalse(menu.isFinishing());
	}

	@Test
	public void refusedLogoutKeepsMenu() throws Exception {
		final MyOrderActivity menu = logIn("seller1", "123456");
		shop.stop();
		// The new server instance did not take part in the login, and the test expects it to
		// refuse the logout.
		shop = standin.ShopServer.start();
		click(menu, R.id.loginout_text);
		confirm(ShadowDialog.getLatestDialog());

		waitFor(() -> "注销失败！".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(menu.isFinishing());
		assertTrue(SharePreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).getUserLogin().getKey() != null);
	}
}
