/*
 * Turns the JSON reply for a single order into a ResultInfo whose object is an Order.
 * fromJson(String) parses the text and hands off to fromJson(JSONObject), which records the reply
 * code, then fills the Order from the "data" object, using parseMember for the buyer and
 * parseProList for the goods.
 */
package com.obvevex.shopsuzhouseller.model.myOrder.parser;

import com.renrezo.base.parser.inferface.IParser;
import com.renrezo.base.utils.AppLog;
import com.renrezo.bean.ResultInfo;
import com.obvevex.shopsuzhouseller.model.myOrder.bean.Order;
import com.obvevex.shopsuzhouseller.model.myOrder.bean.OrderItem;
import com.obvevex.shopsuzhouseller.model.myOrder.bean.Product;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderDetailParser implements IParser {

	@Override
	public Object fromJson(JSONObject jsonObject) {
		ResultInfo result=new ResultInfo();
		try {
			// A missing or non-integer "code" throws here, but the catch only logs it, so parsing
			// of "data" still goes on with no code set.
			int resultcode=jsonObject.getInt("code");
			result.setmCode(resultcode);
			AppLog.Loge("Fly",
					">>>>resultcode:"+resultcode);
		} catch (JSONException e) {
			AppLog.Logd("Fly", "JSONException"+e.getMessage());
		}
		JSONObject obj=jsonObject.optJSONObject("data");
		Order order=new Order();
		// Without a "data" object the result still carries an Order, just with none of its fields
		// filled.
		if(obj!=null){
			order.setoSn(obj.optString("order_sn"));
			order.setBuyTime(obj.optString("add_time"));
			order.setOrder_state(obj.optString("order_state"));
			order.setPro_count(obj.optString("total_num"));
			order.setOrderPrice(obj.optString("order_amount"));
			order.setBuyerNameInfo(parseMember(obj));
			order.setProList(parseProList(obj));
			
			order.setOrder_state(obj.optString("ticket_state"));
			order.setOrder_msg(obj.optString("pay_message"));
		}
		result.setObject(order);
		return result;
	}
	
	private OrderItem parseMember(JSONObject jsonObject) {
		OrderItem member=new OrderItem();
		JSONObject obj=jsonObject.optJSONObject("extend_order_common");
		member.setBuyName(obj.optString("buyer_name"));
		member.setBuyPhone(obj.optString("buyer_phone"));
		return member;
	}

	private List<Product> parseProList(JSONObject jsonObject) {
		JSONObject goods = jsonObject.optJSONObject("extend_order_goods");
		// Only the goods entry keyed "0" is read, so the list holds at most one product.
		JSONObject obj=goods.optJSONObject("0");
		List<Product> proList=new ArrayList<Product>();
		if(obj!=null){
			Product pro=new Product();
			pro.setmId(obj.optString("goods_id"));
			pro.setmName(obj.optString("goods_name"));
			pro.setmPrice(obj.optString("goods_price"));
			// The amount is fixed at 1 rather than read from the reply.
			pro.setmAmount(1);
			pro.setmImg(obj.optString("goods_image"));
			pro.setmCategory(obj.optString("goods_type"));
			pro.setGoods_spec(obj.optString("goods_spec"));
			pro.setSpec_name(obj.optString("spec_name"));
			proList.add(pro);
		}
		return proList;
	}


	@Override
	public Object fromJson(String json) {
		// Malformed JSON text is logged and null is returned instead of a ResultInfo, so callers
		// must check for null.
		Object obj=null;
		try {
			JSONObject jsonObject=new JSONObject(json);
			obj=fromJson(jsonObject);
		} catch (JSONException e) {
			AppLog.Logd("Fly", "JSONException"+e.getMessage());
		}
		return obj;
	}

}
