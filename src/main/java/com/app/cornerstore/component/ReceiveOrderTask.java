/*
 * Background task that calls the component's argument-free superReceiveOrder, so it carries no
 * order id of its own.
 */
package com.app.cornerstore.component;

import org.androidannotations.api.BackgroundExecutor;

class ReceiveOrderTask extends BackgroundExecutor.Task {
	final OrderBean_ component;

	ReceiveOrderTask(OrderBean_ component, String id,
			int delay, String serial) {
		super(id, delay, serial);
		this.component = component;
	}

	@Override
	public void execute() {
		try {
			this.component.superReceiveOrder();
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler()
					.uncaughtException(Thread.currentThread(), e);
		}
	}
}
