/*
 * Holds an order's buyer name and phone; being Serializable, it can be stored in a Bundle or
 * Intent extra.
 */
package com.obvevex.shopsuzhouseller.model.myOrder.bean;

import java.io.Serializable;

/**
 * 订单的买家信息
 */
public class OrderItem implements Serializable {
	/**
	 * Fixed version, so serialized copies keep reading back while the fields stay the same.
	 */
	private static final long serialVersionUID = 1L;
	private String buyName;
	private String buyPhone;

	public String getBuyName() {
		return buyName;
	}

	public void setBuyName(String buyName) {
		this.buyName = buyName;
	}

	public String getBuyPhone() {
		return buyPhone;
	}

	public void setBuyPhone(String buyPhone) {
		this.buyPhone = buyPhone;
	}
}
