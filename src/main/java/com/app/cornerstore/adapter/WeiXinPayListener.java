/*
 * Single-method callback that receives an order id as a string.
 */
package com.app.cornerstore.adapter;

public interface WeiXinPayListener {
	public void weiXinPay(String orderId);
}
