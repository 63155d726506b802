package com.app.cornerstore.component;

import org.androidannotations.api.BackgroundExecutor;

class ReceiveOrderTask extends BackgroundExecutor.Task {
	final OrderDetailsBean component;

	ReceiveOrderTask(OrderDetailsBean component, String id,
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
