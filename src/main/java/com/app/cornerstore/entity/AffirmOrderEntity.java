/*
 * Serializable holder pairing one StoreEntity with a list of CreateOrderListEntity groups. Getters
 * return the stored references, not copies.
 */
package com.app.cornerstore.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * <p>
 * 订单确认实体类
 * </p>
 * 
 *
 */

public class AffirmOrderEntity implements Serializable {
	private StoreEntity store;
	/**
	 * Null until setCart is called, and toString then prints cart=null.
	 */
	private List<CreateOrderListEntity> cart;

	public List<CreateOrderListEntity> getCart() {
		return cart;
	}

	public StoreEntity getStore() {
		return store;
	}

	public void setCart(List<CreateOrderListEntity> cart) {
		this.cart = cart;
	}

	public void setStore(StoreEntity store) {
		this.store = store;
	}

	@Override
	public String toString() {
		return "AffirmOrderEntity [store=" + store + ", cart=" + cart + "]";
	}

}
