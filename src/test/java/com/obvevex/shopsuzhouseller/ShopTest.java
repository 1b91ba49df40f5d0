package com.obvevex.shopsuzhouseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obvevex.shopsuzhouseller.model.myOrder.activiy.MyOrderActivity;
import com.renrezo.net.RequestManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import standin.ShopServer;

/**
 * Runs the app under Robolectric against the stand-in shop server, started afresh for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {
	protected ShopServer shop;

	@Before
	public void startShop() throws Exception {
		shop = ShopServer.start();
	}

	@After
	public void stopShop() {
		shop.stop();
	}

	/** Runs the main looper until the condition holds, as the answers of background threads arrive. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(25);
		}
		fail("timed out");
	}

	/** Becomes true once the app's next Volley request has had its answer delivered. */
	protected static AtomicBoolean answered() {
		final AtomicBoolean answered = new AtomicBoolean();
		RequestManager.getRequestQueue().addRequestFinishedListener(request -> answered.set(true));
		return answered;
	}

	protected static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	protected static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	protected static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	protected static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Logs in from the launcher and opens the order menu that it starts. */
	protected MyOrderActivity logIn(String user, String password) throws InterruptedException {
		final MainActivity2 login = Robolectric.buildActivity(MainActivity2.class).setup().get();
		type(login, R.id.login_username, user);
		type(login, R.id.login_pass, password);
		click(login, R.id.login_text);
		final Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(login).getNextStartedActivity()) != null);
		assertEquals(MyOrderActivity.class.getName(), started[0].getComponent().getClassName());
		return Robolectric.buildActivity(MyOrderActivity.class, started[0]).setup().get();
	}
}
