/*
 * Groups a logged-in store manager's id and token with the StoreEntity and UserEntity they belong
 * to.
 */
package com.app.cornerstore.entity;

import java.io.Serializable;

/**
 * 店长类
 */
public class ShopBossEntity implements Serializable {
	private String id;
	private String token;
	/**
	 * A Boolean wrapper, so it is null until set; unboxing it into a boolean before then throws a
	 * NullPointerException.
	 */
	private Boolean isFirstLogin;
	private StoreEntity store;
	private UserEntity user;

	public String getId() {
		return id;
	}

	public Boolean getIsFirstLogin() {
		return isFirstLogin;
	}

	public StoreEntity getStore() {
		return store;
	}

	public String getToken() {
		return token;
	}

	public UserEntity getUser() {
		return user;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsFirstLogin(Boolean isFirstLogin) {
		this.isFirstLogin = isFirstLogin;
	}

	public void setStore(StoreEntity store) {
		this.store = store;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUser(UserEntity user) {
		this.user = user;
	}

	/**
	 * Nests the store and user toString output, and includes the token.
	 */
	@Override
	public String toString() {
		return "ShopBossEntity [id=" + id + ", token=" + token
				+ ", isFirstLogin=" + isFirstLogin + ", store=" + store
				+ ", user=" + user + "]";
	}

}
