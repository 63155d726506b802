/*
 * Callback that receives the id of the order whose action button was tapped.
 */
package com.app.cornerstore.adapter;

/**
 * 订单详情的回收货接口
 */
public interface ReceiveOrderListener {
	void receiveOrder(String orderId);
}
