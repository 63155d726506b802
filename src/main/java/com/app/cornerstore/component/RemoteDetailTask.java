/*
 * Background task that reloads one order's detail by passing its stored orderId to the component's
 * superRemoteOrderDtail.
 */
package com.app.cornerstore.component;

import org.androidannotations.api.BackgroundExecutor;

class RemoteDetailTask extends BackgroundExecutor.Task {
	private final String orderId;
	final OrderBean_ component;

	RemoteDetailTask(OrderBean_ component, String id,
			int delay, String serial, String orderId) {
		super(id, delay, serial);
		this.component = component;
		this.orderId = orderId;
	}

	@Override
	public void execute() {
		try {
			this.component.superRemoteOrderDtail(this.orderId);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler()
					.uncaughtException(Thread.currentThread(), e);
		}
	}
}
