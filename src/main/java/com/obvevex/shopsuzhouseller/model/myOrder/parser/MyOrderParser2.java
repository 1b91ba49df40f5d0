/*
 * Parses a paged order list into a MyResultInfo that carries the code. On success it also carries
 * the "hasmore" flag and a List of Order, each with one Product from parseProduct; on failure it
 * carries the server's message instead. fromJson(String) parses the text first and returns null if
 * that fails.
 */
package com.obvevex.shopsuzhouseller.model.myOrder.parser;

import com.renrezo.base.parser.inferface.IParser;
import com.renrezo.base.utils.AppLog;
import com.renrezo.net.ResultCode;
import com.obvevex.shopsuzhouseller.bean.MyResultInfo;
import com.obvevex.shopsuzhouseller.model.myOrder.bean.Order;
import com.obvevex.shopsuzhouseller.model.myOrder.bean.Product;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderParser2 implements IParser {

	@Override
	public Object fromJson(JSONObject jsonObject) {
		MyResultInfo result=new MyResultInfo();
		try {
			// If "code" is missing or not an integer, the outer catch logs it and the result comes
			// back with nothing set.
			int resultcode=jsonObject.getInt("code");
			result.setmCode(resultcode);
			
			if (resultcode == ResultCode.SUCCESS) {
				result.setHasmore(jsonObject.optBoolean("hasmore"));
				List<Order> orders=new ArrayList<Order>();
				if (jsonObject!=null) {
					JSONArray tempArray = jsonObject.optJSONArray("data");
					if(tempArray!=null){
						for (int i = 0; i < tempArray.length(); i++) {
							Order order =new Order();
							// A non-object entry throws to the outer catch, which skips setObject,
							// so the result keeps its code and hasmore but has no order list.
							JSONObject jObject = tempArray.getJSONObject(i);
							order.setProduct(parseProduct(jObject
									.optJSONObject("order_goods")));//商品信息
							order.setTicket(jObject.optString("ticket"));
							order.setState(jObject.optString("state"));
							order.setMember_name(jObject.optString("member_name"));
							order.setUpdate_time(jObject.optString("update_time"));

							orders.add(order);
						}
					}
				}
				result.setObject(orders);
			}else if(resultcode==ResultCode.FAIL) {
				try {
					result.setmMessage(jsonObject.getJSONObject("data").getString("message"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (JSONException e) {
			AppLog.Logd("Fly", "JSONException" + e.getMessage());
		}
		return result;
	}
	
	private Product parseProduct(JSONObject jsonObject) 
	{
			Product pro=new Product();
			// A missing "order_goods" object yields an empty Product rather than null.
			if(jsonObject!=null)
			{
				pro.setmId(jsonObject.optString("goods_id"));
				pro.setmName(jsonObject.optString("goods_name"));
				pro.setmPrice(jsonObject.optString("goods_price"));
				pro.setmImg(jsonObject.optString("goods_image"));
			}
			return pro;
	}
	
	@Override
	public Object fromJson(String json) {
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
