/*
 * Seller data returned by login: user name, key and phone, with plain getters and setters.
 */
package com.obvevex.shopsuzhouseller.model.myOrder.bean;

/**
 * 登录返回的卖家信息
 */
public class pcenterLoginMsg {
	private String username;
	/**
	 * After a successful login LoginTest expects the saved key to be 32 characters long.
	 */
	private String key;
	private String uphone;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getUphone() {
		return uphone;
	}

	public void setUphone(String uphone) {
		this.uphone = uphone;
	}
}
