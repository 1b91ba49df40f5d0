/*
 * Robolectric tests of the seller's verified-order history. Each test logs in through the ShopTest
 * helpers, opens the history from the order menu, and waits for the asynchronous replies before
 * checking rows, the load-more footer, pull-to-refresh, the empty-state view and the error toasts.
 */
package com.obvevex.shopsuzhouseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obvevex.shopsuzhouseller.model.myOrder.activiy.MyOldOrderActivity;
import com.obvevex.shopsuzhouseller.model.myOrder.activiy.MyOrderActivity;
import com.renrezo.base.utils.SmartToast;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The seller's verified tickets, page by page.
 */
public class HistoryTest extends ShopTest {

	/**
	 * Taps the menu entry, then builds the history activity from the intent the menu started, so
	 * the screen receives the same extras a real tap passes.
	 */
	private MyOldOrderActivity openHistory(MyOrderActivity menu) {
		click(menu, R.id.id_myorder_tv2);
		return Robolectric.buildActivity(MyOldOrderActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
	}

	private static ListView list(MyOldOrderActivity history) {
		// The history list view; its adapter's count includes the footer row.
		return (ListView) history.findViewById(R.id.order_listView);
	}

	/** The footer's "load more" text, shown while the server has more pages. */
	private static TextView footer(MyOldOrderActivity history) {
		// The footer wrapper is the adapter's last item, and the text is its first child.
		ListView list = list(history);
		return (TextView) ((android.view.ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)).getChildAt(0);
	}

	@Test
	public void pagesLoadMoreAndPullDownReloads() throws Exception {
		final MyOldOrderActivity history = openHistory(logIn("seller1", "123456"));
		final ListView list = list(history);
		// A full first page: 10 order rows plus the footer.
		waitFor(() -> list.getAdapter().getCount() == 10 + 1);

		View row = list.getAdapter().getView(0, null, list);
		// The first row shows the newest verified order with its code, goods, price, time, member
		// and state.
		assertEquals("验证码：730014", text(row, R.id.item_order_code));
		assertEquals("招牌牛肉面", text(row, R.id.item_order_goods_name));
		assertEquals("￥28.00", text(row, R.id.item_order_goods_price));
		assertEquals("2026-12-14 18:13:00", text(row, R.id.item_order_validate_time));
		assertEquals("李四", text(row, R.id.item_order_member));
		assertEquals("已验证", text(row, R.id.item_order_state));

		TextView more = footer(history);
		assertEquals(View.VISIBLE, more.getVisibility());
		// Taps load more, which fetches the next page through the list's listener.
		more.performClick();
		// The second page adds a single row, giving 11 rows plus the footer.
		waitFor(() -> list.getAdapter().getCount() == 11 + 1);
		assertEquals("验证码：730004", text(list.getAdapter().getView(10, null, list), R.id.item_order_code));
		// After this short page the footer is hidden, so no further load can be tapped.
		assertEquals(View.GONE, more.getVisibility());

		long now = SystemClock.uptimeMillis();
		// Press at Y 10, then release at Y 300: a 290-pixel drag at the top, past the 100-pixel
		// refresh distance.
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 50, 300, 0));
		// Right after the pull only the footer remains, so the old rows are cleared before the
		// reload.
		assertEquals(1, list.getCount());
		// The reload brings back the full first page.
		waitFor(() -> list.getAdapter().getCount() == 10 + 1);
		// With a full page again, load more is shown once more.
		assertEquals(View.VISIBLE, more.getVisibility());
	}

	@Test
	public void noVerifiedTicketShowsEmptyText() throws Exception {
		final MyOldOrderActivity history = openHistory(logIn("seller2", "654321"));

		waitFor(() -> history.findViewById(R.id.order_empty).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, list(history).getVisibility());
	}

	@Test
	public void refusedAndFailedRequestsAreShown() throws Exception {
		MyOrderActivity menu = logIn("seller1", "123456");
		shop.stop();
		// After a restart the server no longer accepts this login, and the refused request is
		// expected to appear as a SmartToast.
		shop = standin.ShopServer.start();
		openHistory(menu);
		waitFor(() -> ShadowToast.getLatestToast() instanceof SmartToast);

		// With the server stopped, the request fails and the generic request_error text is toasted
		// with no rows added.
		shop.stop();
		final MyOldOrderActivity failed = openHistory(menu);
		waitFor(() -> failed.getString(R.string.request_error).equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(list(failed).getAdapter().isEmpty());
	}
}
