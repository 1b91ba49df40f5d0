/*
 * Takes a ticket from the order menu through the validate screen into the order detail, then
 * presses verify. openDetail is the shared path: it builds each screen from the intent the one
 * before it started, and the detail fills in only after its request answers, which the tests await
 * through order_code. The cases cover an empty code, a full order followed by a second opening
 * after verifying, an order without a message, and a server stopped after the detail has loaded.
 */
package com.obvevex.shopsuzhouseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.obvevex.shopsuzhouseller.model.myOrder.activiy.MyOrderActivity;
import com.obvevex.shopsuzhouseller.model.myOrder.activiy.MyOrderDetailActivity;
import com.obvevex.shopsuzhouseller.model.myOrder.activiy.ValidateActivity;
import com.renrezo.base.utils.SmartToast;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Validate a ticket from the order menu, see its order, verify it.
 */
public class TicketTest extends ShopTest {

	/** From the order menu through the validate screen to the detail of the ticket. */
	private MyOrderDetailActivity openDetail(MyOrderActivity menu, String ticket) {
		// The detail intent must carry the ticket under "id" and have ifShow set to true before
		// that screen is built from it.
		click(menu, R.id.id_myorder_tv1);
		ValidateActivity validate = Robolectric.buildActivity(ValidateActivity.class,
				shadowOf(menu).getNextStartedActivity()).setup().get();
		type(validate, R.id.validate_code, ticket);
		click(validate, R.id.validate_button);
		Intent detail = shadowOf(validate).getNextStartedActivity();
		assertEquals(ticket, detail.getStringExtra("id"));
		assertTrue(detail.getBooleanExtra("ifShow", false));
		return Robolectric.buildActivity(MyOrderDetailActivity.class, detail).setup().get();
	}

	@Test
	public void emptyTicketIsRefused() throws Exception {
		// The screen is built with no login and no intent, and an empty code is refused on the
		// spot with a toast while nothing is started.
		ValidateActivity validate = Robolectric.buildActivity(ValidateActivity.class).setup().get();
		click(validate, R.id.validate_button);

		assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(validate).getNextStartedActivity());
	}

	@Test
	public void detailShowsOrderAndVerifyMarksTicketUsed() throws Exception {
		MyOrderActivity menu = logIn("seller1", "123456");
		final MyOrderDetailActivity detail = openDetail(menu, "730001");
		waitFor(() -> text(detail, R.id.order_code).length() > 0);

		assertEquals("8800001001", text(detail, R.id.order_code));
		assertEquals("2026-12-01 12:00:00", text(detail, R.id.order_time));
		assertEquals("张三", text(detail, R.id.order_name));
		assertEquals("13900000001", text(detail, R.id.order_phone));
		assertEquals("少放葱", text(detail, R.id.order_msg));
		ListView products = (ListView) detail.findViewById(R.id.pro_listView);
		// getView with no recycled view builds the first product's row straight from the adapter,
		// so its texts can be read here.
		final View row = products.getAdapter().getView(0, null, products);
		assertEquals("双人套餐", text(row, R.id.goods_name));
		assertEquals("￥88.00", text(row, R.id.goods_price));
		assertEquals("颜色:红;", text(row, R.id.goods_tasty));
		assertEquals("X1", text(row, R.id.goods_number));
		// The image arrives asynchronously, and width gives -1 for anything but a BitmapDrawable,
		// so the wait lasts until a bitmap 64 pixels wide is shown.
		waitFor(() -> width(((ImageView) row.findViewById(R.id.goods_img)).getDrawable()) == 64);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.validate).getVisibility());

		click(detail, R.id.validate);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick();
		waitFor(() -> "验证成功".equals(text(detail, R.id.order_used)));
		assertEquals(View.GONE, detail.findViewById(R.id.validate).getVisibility());

		// Opening the same ticket again after verifying must report it as already used and keep
		// the verify button hidden.
		final MyOrderDetailActivity again = openDetail(menu, "730001");
		waitFor(() -> "该订单已被验证或正处于退款中！".equals(text(again, R.id.order_used)));
		assertEquals(View.GONE, again.findViewById(R.id.validate).getVisibility());
	}

	@Test
	public void emptyOrderMessageHidesItsRow() throws Exception {
		final MyOrderDetailActivity detail = openDetail(logIn("seller1", "123456"), "730002");
		waitFor(() -> text(detail, R.id.order_code).length() > 0);

		assertEquals(View.GONE, detail.findViewById(R.id.order_msg_layout).getVisibility());
	}

	@Test
	public void unreachableServerFailsDetailAndVerify() throws Exception {
		MyOrderActivity menu = logIn("seller1", "123456");
		final MyOrderDetailActivity detail = openDetail(menu, "730003");
		waitFor(() -> text(detail, R.id.order_code).length() > 0);
		// The server is stopped only after the detail has loaded, so only the verify request
		// fails.
		shop.stop();

		click(detail, R.id.validate);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick();
		waitFor(() -> ShadowToast.getLatestToast() instanceof SmartToast);
		// After a failed verify the button stays visible, so verifying can be tried again.
		assertEquals(View.VISIBLE, detail.findViewById(R.id.validate).getVisibility());

		// Clears the earlier toast, so it cannot satisfy the next wait.
		ShadowToast.reset();
		final MyOrderDetailActivity failed = openDetail(menu, "730003");
		waitFor(() -> ShadowToast.getLatestToast() instanceof SmartToast);
		assertEquals("", text(failed, R.id.order_code));
	}

	/**
	 * Returns the pixel width of a bitmap drawable, or -1 for null or any other kind of drawable.
	 */
	private static int width(Drawable drawable) {
		return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getWidth() : -1;
	}
}
