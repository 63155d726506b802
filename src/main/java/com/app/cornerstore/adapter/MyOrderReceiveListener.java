/*
 * Implemented by the list's owner. MyOrderReceiveClickListener calls receiveOrder with the order's
 * getId() value.
 */
package com.app.cornerstore.adapter;

/**
 * Callback taking an order id as a String. It is set through setReceiveOrder.
 */
public interface MyOrderReceiveListener {
	public void receiveOrder(String id);
}
