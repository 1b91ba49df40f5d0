/*
 * Robolectric tests joining MyOrderParser, OrderAdapter with its nested product list, and the
 * order detail screen. One fixed reply is parsed into orders, an order row is built and checked
 * for its totals, products and spec text, and a tap on a product opens the detail activity from
 * the intent that tap starts. A second test feeds replies with an empty array, a boolean spec, and
 * absent member and goods parts, and expects empty values instead of failures.
 */
package com.obvevex.shopsuzhouseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.obvevex.shopsuzhouseller.model.myOrder.activiy.MyOrderDetailActivity;
import com.obvevex.shopsuzhouseller.model.myOrder.adapter.OrderAdapter;
import com.obvevex.shopsuzhouseller.model.myOrder.bean.Order;
import com.obvevex.shopsuzhouseller.model.myOrder.parser.MyOrderParser;
import com.renrezo.bean.ResultInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * The order list parts that a caller joins: MyOrderParser, OrderAdapter with OrderAdapter2 inside,
 * and the detail of a tapped order.
 */
public class OrderListTest extends ShopTest {
	/**
	 * Orders sit in an object keyed by order id. Order 7 has a member and two goods; only the
	 * first has matching spec maps.
	 */
	private static final String REPLY = "{\"code\":200,\"data\":{\"7\":{\"order_id\":\"7\",\"order_sn\":\"9001\","
			+ "\"add_time\":\"2026-12-09 09:00:00\",\"total_num\":\"3\",\"order_amount\":\"60.00\","
			+ "\"extend_member\":{\"member_truename\":\"赵六\",\"member_phone\":\"13700000006\"},"
			+ "\"extend_order_goods\":[{\"goods_id\":\"1\",\"goods_name\":\"饺子\",\"goods_price\":\"20.00\",\"goods_num\":2,"
			+ "\"goods_spec\":{\"1\":\"猪肉\"},\"spec_name\":{\"1\":\"馅\"}},"
			+ "{\"goods_id\":\"2\",\"goods_name\":\"豆浆\",\"goods_price\":\"20.00\",\"goods_num\":1}]}}}";

	@Test
	public void orderRowsOpenTheOrderWithCountAndTotal() {
		// Parses the reply just as ObjectRequest would, outside any request.
		ResultInfo result = (ResultInfo) new MyOrderParser().fromJson(REPLY);
		@SuppressWarnings("unchecked")
		List<Order> orders = (List<Order>) result.getObject();
		assertEquals(200, result.getmCode());
		// The buyer name comes from the order's extend_member part.
		assertEquals("赵六", orders.get(0).getBuyerNameInfo().getBuyName());

		MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
		View row = new OrderAdapter(host, orders).getView(0, null, new FrameLayout(host));
		// total_num "3" is shown as "总数：3件" and order_amount "60.00" as "合计：￥60.00".
		assertEquals("总数：3件", text(row, R.id.goods_total_number));
		assertEquals("合计：￥60.00", text(row, R.id.goods_total_price));
		ListView products = (ListView) row.findViewById(R.id.goods_listView);
		// One product row for each element of extend_order_goods.
		assertEquals(2, products.getAdapter().getCount());
		View product = products.getAdapter().getView(0, null, products);
		// spec_name key 1 "馅" is paired with goods_spec key 1 "猪肉", giving "馅:猪肉;".
		assertEquals("馅:猪肉;", text(product, R.id.goods_tasty));
		// goods_num 2 is shown as "X2".
		assertEquals("X2", text(product, R.id.goods_number));
		// The two products must compare unequal even though both cost 20.00.
		assertFalse(orders.get(0).getProList().get(0).equals(orders.get(0).getProList().get(1)));

		// A tap on a product row opens the order's detail.
		products.performItemClick(product, 0, 0);
		Intent intent = shadowOf(host).getNextStartedActivity();
		// The default of true means this passes only if the extra is set to false.
		assertFalse(intent.getBooleanExtra("ifShow", true));
		MyOrderDetailActivity detail = Robolectric.buildActivity(MyOrderDetailActivity.class, intent).setup().get();
		assertEquals("9001", text(detail, R.id.order_code));
		assertEquals("赵六", text(detail, R.id.order_name));
		assertEquals("总数：3件", text(detail, R.id.goods_total_number));
		assertEquals("合计：￥60.00", text(detail, R.id.goods_total_price));
		assertEquals(2, ((ListView) detail.findViewById(R.id.pro_listView)).getAdapter().getCount());
		// The message section of the detail stays hidden for an order opened from the list.
		assertEquals(View.GONE, detail.findViewById(R.id.order_msg_layout).getVisibility());
	}

	@Test
	public void missingPartsOfAReplyGiveEmptyParts() {
		// An empty data array parses to an empty order list, not null.
		assertTrue(((List<?>) ((ResultInfo) new MyOrderParser().fromJson("{\"code\":200,\"data\":[]}")).getObject()).isEmpty());

		ResultInfo result = (ResultInfo) new MyOrderParser().fromJson("{\"code\":200,\"data\":{"
				+ "\"8\":{\"order_sn\":\"9002\",\"extend_order_goods\":[{\"goods_name\":\"馄饨\",\"goods_spec\":false,"
				+ "\"spec_name\":{\"1\":\"馅\",\"2\":\"辣度\"}}]},\"9\":{\"order_sn\":\"9003\"}}}");
		@SuppressWarnings("unchecked")
		List<Order> orders = (List<Order>) result.getObject();
		// Both orders are kept, in key order 8 then 9.
		assertEquals(2, orders.size());
		// A missing extend_member gives a buyer with a null name, not a missing buyer object.
		assertNull(orders.get(1).getBuyerNameInfo().getBuyName());
		// Missing extend_order_goods gives an empty product list.
		assertTrue(orders.get(1).getProList().isEmpty());

		MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView products = (ListView) new OrderAdapter(host, orders).getView(0, null, new FrameLayout(host))
				.findViewById(R.id.goods_listView);
		// A product whose spec is false is still listed with its name.
		assertEquals("馄饨", text(products.getAdapter().getView(0, null, products), R.id.goods_name));
	}
}
