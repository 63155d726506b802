/*
 * Serializable bean holding mobile, id, token and an int storeid. It has the same fields as
 * FirstRegisterEntity except username, and nothing converts between the two.
 */
package com.app.cornerstore.entity;

import java.io.Serializable;

public class UserEntity implements Serializable{
	private String mobile;
	private String id;
	private String token;
	/**
	 * An int, so an unset store id reads 0.
	 */
	private int storeid;
	public String getId() {
		return id;
	}
	public String getMobile() {
		return mobile;
	}
	public int getStoreid() {
		return storeid;
	}
	public String getToken() {
		return token;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setStoreid(int storeid) {
		this.storeid = storeid;
	}
	public void setToken(String token) {
		this.token = token;
	}
	@Override
	public String toString() {
		return "UserEntity [mobile=" + mobile + ", id=" + id + ", token="
				+ token + ", storeid=" + storeid + "]";
	}
	
	
}
