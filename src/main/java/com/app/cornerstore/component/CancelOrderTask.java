/*
 * Background task that sends the cancel request for one order id by calling the component's
 * superCancelOrder with the HttpSender it was built with.
 */
package com.app.cornerstore.component;

import com.app.cornerstore.util.HttpSender;

import org.androidannotations.api.BackgroundExecutor;

class CancelOrderTask extends BackgroundExecutor.Task {
	private final HttpSender client;
	private final String orderId;
	final OrderBean_ component;

	CancelOrderTask(OrderBean_ component, String id,
			int delay, String serial,
			String orderId, HttpSender client) {
		// The id, delay and serial values go unchanged to BackgroundExecutor.Task.
		super(id, delay, serial);
		this.component = component;
		this.orderId = orderId;
		this.client = client;
	}

	@Override
	public void execute() {
		try {
			this.component.superCancelOrder(this.orderId, this.client);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler()
					.uncaughtException(Thread.currentThread(), e);
		}
	}
}
