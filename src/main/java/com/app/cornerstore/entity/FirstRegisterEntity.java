/*
 * Serializable bean carrying id, username, mobile, token and an int storeid as one unit, with
 * plain accessors and a toString.
 */
package com.app.cornerstore.entity;

import java.io.Serializable;

public class FirstRegisterEntity implements Serializable{
	/**
	 * Kept as a String while storeid is an int, so callers comparing or combining the two must
	 * convert.
	 */
	private String id;
	private String username;
	private String mobile;
	private String token;
	/**
	 * An int, unlike the String fields, so an unset value reads 0 rather than null.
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
	public String getUsername() {
		return username;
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
	public void setUsername(String username) {
		this.username = username;
	}
	@Override
	public String toString() {
		return "FirstRegisterEntity [id=" + id + ", username=" + username
				+ ", mobile=" + mobile + ", token=" + token + ", storeid="
				+ storeid + "]";
	}
	
	
}
