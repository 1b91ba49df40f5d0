/*
 * JSON field names, grouped by feature into nested interfaces. Every field here is implicitly
 * public static final, and member interfaces of an interface are implicitly public and static.
 * Keys are therefore read as JsonKey.MyOrderKey.ID with no instance needed.
 */
package com.obvevex.shopsuzhouseller.util;

public interface JsonKey {
	/**
	 * Top-level envelope keys; OrderSearchKey uses 'resultcode' in place of this 'code'.
	 */
	public final static String CODE = "code";//列表数据返回码
	public final static String DATA = "data";//返回数据
	public final static String MESSAGE = "message";//返回消息
	
	 /**
	  * These strings match the profile entries SharePreferenceUtil keeps, except username and
	  * uphone, which that class stores as info_username and info_uphone.
	  */
	 interface PcenterInfoKey{//用户中心
		static String UID = "uid";
		static String AVATAR = "avatar";
		static String USERNAME_INFO = "username";
		static String NICKNAME = "nickname";
		static String UPHONE = "uphone";
		static String EMAIL = "email";
		static String AREA_INFO = "area_info";
		static String STORE_TEL = "store_tel";
		static String KEY_INFO = "key";
	}
		
	 interface newPhoneNumberKey{
		 static String NEWPHONENUM = "member_phone";//新的手机号
	 }
		
	/**
	 * ShopCarKey.ID maps to 'goodsId', while UserKey.ID is plain 'id': the same constant name
	 * stands for different JSON fields depending on the group.
	 */
	interface ShopCarKey{
		static String SUPPLIER_ID = "supplierId";
		
		static String SUPPLIER_NAME = "supplierName";
		
		static String ID = "goodsId";
		
		static String IMG  = "goodsThumb";
		
		static String NAME = "goodsName";
		
		static String SPEC_NAME = "goodsSpecName";
		
		static String PRICE = "goodsPrice";
		
		static String NUM = "goodsNum";
		
		static String CART_ID = "cartId";
		
		static String SPEC_ID = "goodsSpec";
		
		static String EXP_FEE = "expFee";
		
		static String SUPPLIER_STATUS = "status";
		
	}
	
	/**
	 * GOODNUM and NUM both map to 'quantity', and GOODID, GOODIMG, GOODNAME, EXP, SID and SNAME
	 * reuse ShopCarKey's strings, so several names here are aliases of one field.
	 */
	interface MyOrderKey {
		
		static String ID = "orderSN";
		
		static String STATUS = "orderStatus";
		
		static String TIME = "addtime";
		
		static String GOODSTATUS = "goodsStatus";
		
		static String GOODID = "goodsId";
		
		static String GOODIMG = "goodsThumb";
		
		static String GOODGIFT = "gift";
		
		static String GOODNAME = "goodsName";
		
		static String GOODTYPE = "cateName";
		
		static String GOODPRICE = "price";
		
		static String GOODNUM = "quantity";
		
		static String EXP = "expFee";
		
		static String NUM = "quantity";
		
		static String AMOUNT = "orderAmount";
		
		static String NOTE = "postscript";
		
		static String COMMENTTIME = "commentTime";
		
		static String COMMENTJSON = "commentJson";
		
		static String COMMENT = "comment";
		
		static String EXPCO = "expCo";

		static String EXPSN = "expSN";
		
		static String SID = "supplierId";
		
		static String SNAME = "supplierName";
		
		static String LIST = "spgList";
		
		static String CONSIGNEE = "consignee";
		
		static String ADDRESS = "address";
		
		static String REGNAME = "regionName";
		
		static String PHONE = "phoneTel";
		
		static String TYPE = "type";
		
		static String APPLYREMARK = "applyRemark";
		
		static String START = "start";
		
		static String SIZE = "size";
		
		static String IMG1 = "img1";
		
		static String IMG2 = "img2";
		
		static String IMG3 = "img3";
		
	}
	
	interface UserKey{
		
		static String CUST_ID = "custId";
		
		static String USERNAME = "username";
		
		static String EMAIL = "email";
		
		static String PASS = "password";
		
		static String ID = "id";
		
		static String NAME = "name";
		
		static String ID_CARD = "idcard";
		
		static String ID_NUM = "idnum";
		
		static String MOBILE = "mobile";
		
		static String TOKEN = "token";
		
		static String CODEURL = "codeUrl";
		
		static String SMS = "smscode";
				
		static String  PRINCIPAL = "principal";
		
		static String COMMENT = "commentjson";
		
	}
	
	/**
	 * A separate response shape with its own result-code key 'resultcode' and a 'list' of entries,
	 * each carrying a time, remark and zone.
	 */
	interface OrderSearchKey{
		static String CODE = "resultcode";
		
		static String LIST = "list";
		
		static String TIME = "datetime";
		
		static String REMARK = "remark";
		
		static String ZONE = "zone";
		
		static String COMPANY = "company";
		
		static String COM = "com";
		
		static String NO = "no";
		
		static String RESULT = "result";
		
		static String REASON = "reason";
		
	}
	
	
	/**
	 * The same three strings as the login entries in SharePreferenceUtil, except that class stores
	 * the key under 'usrkey' rather than 'key'.
	 */
	interface LoginKey {
		String USERNAME = "username";
		String USERKEY = "key";
		String UPHONE= "uphone";
	}

}
