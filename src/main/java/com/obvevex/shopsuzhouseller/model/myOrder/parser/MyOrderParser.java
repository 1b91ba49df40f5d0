/*
 * Turns a reply listing several orders into a ResultInfo whose object is a List of Order.
 * fromJson(String) parses the text and calls fromJson(JSONObject), which reads the code, then
 * walks each value of the "data" object as one order, building its goods with parseProList and its
 * buyer with parseMember before copying the order's own fields.
 */
package com.obvevex.shopsuzhouseller.model.myOrder.parser;

import com.renrezo.base.parser.inferface.IParser;
import com.renrezo.base.utils.AppLog;
import com.renrezo.bean.ResultInfo;
import com.obvevex.shopsuzhouseller.model.myOrder.bean.Order;
import com.obvevex.shopsuzhouseller.model.myOrder.bean.OrderItem;
import com.obvevex.shopsuzhouseller.model.myOrder.bean.Product;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderParser implements IParser {

	@Override
	public Object fromJson(JSONObject jsonObject) 
	{
		ResultInfo result=new ResultInfo();
		try {
			// A failed read of "code" is only logged, and the orders are still parsed.
			int resultcode=jsonObject.getInt("code");
			result.setmCode(resultcode);
			AppLog.Loge("Fly",
					">>>>resultcode:"+resultcode);
		} catch (JSONException e) {
			AppLog.Logd("Fly", "JSONException"+e.getMessage());
		}
		List<Order> orders=new ArrayList<Order>();
		// The null check comes after jsonObject.getInt has already been called; a missing "data"
		// object, or data given as an array, yields no orders.
		if (jsonObject!=null && jsonObject.optJSONObject("data")!=null) 
		{
			JSONObject tempObject=jsonObject.optJSONObject("data");
			// The keys of "data" are used only to reach their values, and their names are ignored.
			for (Iterator it = tempObject.keys(); it.hasNext();) 
			{
				try 
				{
					Order order=new Order();
					List<Product> proList=new ArrayList<Product>();
					// Each value is re-read from its string form as a new JSONObject; a value that
					// is not an object throws, the catch prints it, and only that order is dropped
					// while the loop goes on.
					JSONObject orderObject = new JSONObject(tempObject.get(((String)it.next())).toString()); 
					proList.addAll(parseProList(orderObject));//商品list
					order.setProList(proList);
					order.setBuyerNameInfo(parseMember(orderObject));//买家信息
					//解析订单信息
					order.setoId(orderObject.optString("order_id"));
					order.setBuyTime(orderObject.optString("add_time"));
					order.setoSn(orderObject.optString("order_sn"));
					order.setPro_count(orderObject.optString("total_num"));
					order.setOrderPrice(orderObject.optString("order_amount"));
					orders.add(order);
				} 
				catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
		}
		result.setObject(orders);
		return result;
	}
	
	private List<Product> parseProList(JSONObject jsonObject) {
		// A missing or non-array "extend_order_goods" makes array null, and the list stays empty.
		JSONArray array = jsonObject.optJSONArray("extend_order_goods");
		List<Product> proList=new ArrayList<Product>();
		if(array!=null && array.length()>0)
		{
			for (int i = 0; i < array.length(); i++)
			{
				JSONObject obj = array.optJSONObject(i);
				Product pro=new Product();
				// Array entries that are not objects are skipped, so the list can be shorter than
				// the array.
				if(obj!=null)
				{
					pro.setmId(obj.optString("goods_id"));
					pro.setmName(obj.optString("goods_name"));
					pro.setmPrice(obj.optString("goods_price"));
					// optInt gives 0 when "goods_num" is missing or not a number.
					pro.setmAmount(obj.optInt("goods_num"));
					// The image comes from "goods_image_url" here, not from "goods_image" as in
					// the detail parser.
					pro.setmImg(obj.optString("goods_image_url"));
					pro.setmCategory(obj.optString("goods_type"));
					pro.setGoods_spec(obj.optString("goods_spec"));
					pro.setSpec_name(obj.optString("spec_name"));
					proList.add(pro);
				}
			}
			return proList;
		}
		else 
		{
			return proList;
		}
		
		
	}
	
	private OrderItem parseMember(JSONObject jsonObject) {
		OrderItem member=new OrderItem();
		// Without "extend_member" the buyer stays empty.
		JSONObject obj=jsonObject.optJSONObject("extend_member");
		if(obj==null) return member;
		member.setBuyName(obj.optString("member_truename"));
		member.setBuyPhone(obj.optString("member_phone"));
		return member;
	}

	@Override
	public Object fromJson(String json) {
		// Malformed JSON text is logged and null is returned instead of a ResultInfo.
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
