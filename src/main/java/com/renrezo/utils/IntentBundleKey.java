/*
 * Shared string keys for putting and reading extras in intents passed between activities.
 */
package com.renrezo.utils;

//Activity 之间向别的Activity传递数据的key
public class IntentBundleKey {
	/**
	 * Sender and receiver must use the same stored text; the field name plays no part in matching.
	 */
	public static final String ID = "id";
	//商品的数量
	public static final String PRODUCT_COUNT = "count";
	/**
	 * Unlike the two keys above, these are not final, so any code can reassign them and change the
	 * key both sides use.
	 */
	public static String TAB_MALL_HOME = "tab_id";
	public static String IS_FROM_HOME_CART = "is_from_cart";
	public static String URL = "url";
	public static String PATH = "path";
	//商品
	public static String PRODUCT = "product";
	public static String REDIRECT_TYPE = "redirect_type";
	public static String ADDRESS_EXTRA = "address_extra";
	public static String ORDER_TO_ADDRESS = "order_to_address";
	public static String ADDRESS_VALUES = "address_values";
	//商品的url地址
	public static String PRODUCT_URL = "product_url";
	// 商品的标题
	public static String PRODUCT_TITLE = "title";
	//商品图片
	public static String IMG = "product_icon";
	//商家
	public static String SELLER = "seller";
	//订单的ID
	public static String ORDER_ID = "order_id";
	//系统的银行
	public static String BANK = "bank";
	//钱钱
	public static String MONEY = "money";
	
	
	
}
