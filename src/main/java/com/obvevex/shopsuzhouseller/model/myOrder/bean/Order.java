/*
 * Holds one order for the order screens: ids, seller and buyer names, prices and states as
 * strings, action flags, a product list and a single product with verification fields.
 * OrderAdapter reads the product list, count and order price; OrderAdapter3 reads the single
 * product, ticket, update time, member name and state. Implementing Serializable lets an order
 * travel as a whole object graph, so every object it references, such as the Product list and the
 * OrderItem, must be serializable too.
 */
package com.obvevex.shopsuzhouseller.model.myOrder.bean;

import java.io.Serializable;
import java.util.List;

public class Order implements Serializable {

	/**
	 * Kept fixed at 1L; changing it makes previously serialized orders fail to read back with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String oId;
	private String oSn;
	private String oPay_sn;
	private String sId;
	private String sName;
	private String buyId;
	private String buyName;
	private String buyTime;
	private String goodsPrice;
	/**
	 * Prices are strings shown as given; OrderAdapter inserts orderPrice straight into the 合计 text
	 * without parsing or formatting.
	 */
	private String orderPrice;
	private String pingjia_state;
	private String order_state;
	private String pay_way;
	private String delivery_fee;
	private String pay_state;
	private String pay_name;
	private String order_msg;
	/**
	 * May be null, in which case OrderAdapter2 shows no product rows for this order.
	 */
	private List<Product> proList;
	/**
	 * The boolean flags default to false until set.
	 */
	private boolean cancel;
	private boolean refund_money;
	private boolean complain;
	private boolean recerve;
	private boolean lock;
	private boolean evaluation;
	private OrderItem buyerNameInfo;
	/**
	 * A string, not a number, inserted as-is into the 总数 text of OrderAdapter.
	 */
	private String pro_count;
	/**
	 * OrderAdapter3 reads this without a null check, so orders shown there must have it set.
	 */
	private Product product;
	private String ticket;//验证码
	private String update_time;//更新时间
	private String member_name;//会员名称
	/**
	 * Only the value "1" makes OrderAdapter3 show 已验证; any other value, including null, shows
	 * nothing.
	 */
	private String state;//状态
	
	public String getOrder_msg() {
	    return order_msg;
	}

	public void setOrder_msg(String order_msg) {
	    this.order_msg = order_msg;
	}

	public String getTicket() {
	    return ticket;
	}

	public void setTicket(String ticket) {
	    this.ticket = ticket;
	}

	public String getUpdate_time() {
	    return update_time;
	}

	public void setUpdate_time(String update_time) {
	    this.update_time = update_time;
	}

	public String getMember_name() {
	    return member_name;
	}

	public void setMember_name(String member_name) {
	    this.member_name = member_name;
	}

	public String getState() {
	    return state;
	}

	public void setState(String state) {
	    this.state = state;
	}

	public Product getProduct() {
	    return product;
	}

	/**
	 * Stores the reference; OrderAdapter3 reads getmImg, getmName and getmPrice from it.
	 */
	public void setProduct(Product product) {
	    this.product = product;
	}

	public String getPro_count() {
	    return pro_count;
	}

	public void setPro_count(String pro_count) {
	    this.pro_count = pro_count;
	}

	public OrderItem getBuyerNameInfo() {
	    return buyerNameInfo;
	}

	public void setBuyerNameInfo(OrderItem buyerNameInfo) {
	    this.buyerNameInfo = buyerNameInfo;
	}

	public String getoId() {
		return oId;
	}

	public void setoId(String oId) {
		this.oId = oId;
	}

	public String getoSn() {
		return oSn;
	}

	public void setoSn(String oSn) {
		this.oSn = oSn;
	}

	public String getoPay_sn() {
		return oPay_sn;
	}

	public void setoPay_sn(String oPay_sn) {
		this.oPay_sn = oPay_sn;
	}

	public String getsId() {
		return sId;
	}

	public void setsId(String sId) {
		this.sId = sId;
	}

	public String getsName() {
		return sName;
	}

	public void setsName(String sName) {
		this.sName = sName;
	}

	public String getBuyId() {
		return buyId;
	}

	public void setBuyId(String buyId) {
		this.buyId = buyId;
	}

	public String getBuyName() {
		return buyName;
	}

	public void setBuyName(String buyName) {
		this.buyName = buyName;
	}

	public String getBuyTime() {
		return buyTime;
	}

	public void setBuyTime(String buyTime) {
		this.buyTime = buyTime;
	}

	public String getGoodsPrice() {
		return goodsPrice;
	}

	public void setGoodsPrice(String goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public String getOrderPrice() {
		return orderPrice;
	}

	public void setOrderPrice(String orderPrice) {
		this.orderPrice = orderPrice;
	}

	public String getPingjia_state() {
		return pingjia_state;
	}

	public void setPingjia_state(String pingjia_state) {
		this.pingjia_state = pingjia_state;
	}

	public String getOrder_state() {
		return order_state;
	}

	public void setOrder_state(String order_state) {
		this.order_state = order_state;
	}

	public String getPay_way() {
		return pay_way;
	}

	public void setPay_way(String pay_way) {
		this.pay_way = pay_way;
	}

	public String getDelivery_fee() {
		return delivery_fee;
	}

	public void setDelivery_fee(String delivery_fee) {
		this.delivery_fee = delivery_fee;
	}

	public String getPay_state() {
		return pay_state;
	}

	public void setPay_state(String pay_state) {
		this.pay_state = pay_state;
	}

	public String getPay_name() {
		return pay_name;
	}

	public void setPay_name(String pay_name) {
		this.pay_name = pay_name;
	}

	public List<Product> getProList() {
		return proList;
	}

	/**
	 * Stores the caller's list itself, so later changes to it show up in the adapters bound to
	 * this order.
	 */
	public void setProList(List<Product> proList) {
		this.proList = proList;
	}

	public boolean isCancel() {
		return cancel;
	}

	public void setCancel(boolean cancel) {
		this.cancel = cancel;
	}

	public boolean isRefund_money() {
		return refund_money;
	}

	public void setRefund_money(boolean refund_money) {
		this.refund_money = refund_money;
	}

	public boolean isComplain() {
		return complain;
	}

	public void setComplain(boolean complain) {
		this.complain = complain;
	}

	public boolean isRecerve() {
		return recerve;
	}

	public void setRecerve(boolean recerve) {
		this.recerve = recerve;
	}

	public boolean isLock() {
		return lock;
	}

	public void setLock(boolean lock) {
		this.lock = lock;
	}

	public boolean isEvaluation() {
		return evaluation;
	}

	public void setEvaluation(boolean evaluation) {
		this.evaluation = evaluation;
	}

	/**
	 * Includes proList and product, whose elements print through Product.toString, so one order
	 * can produce a long string.
	 */
	@Override
	public String toString() {
		return "Order [oId=" + oId + ", oSn=" + oSn + ", oPay_sn=" + oPay_sn
				+ ", sId=" + sId + ", sName=" + sName + ", buyId=" + buyId
				+ ", buyName=" + buyName + ", buyTime=" + buyTime
				+ ", goodsPrice=" + goodsPrice + ", orderPrice=" + orderPrice
				+ ", pingjia_state=" + pingjia_state + ", order_state="
				+ order_state + ", pay_way=" + pay_way + ", delivery_fee="
				+ delivery_fee + ", pay_state=" + pay_state + ", pay_name="
				+ pay_name + ", proList=" + proList + ", cancel=" + cancel
				+ ", refund_money=" + refund_money + ", complain=" + complain
				+ ", recerve=" + recerve + ", lock=" + lock + ", evaluation="
				+ evaluation + ", buyerNameInfo=" + buyerNameInfo
				+ ", pro_count=" + pro_count + ", product=" + product
				+ ", ticket=" + ticket + ", update_time=" + update_time
				+ ", member_name=" + member_name + ", state=" + state + "]";
	}

	
}
