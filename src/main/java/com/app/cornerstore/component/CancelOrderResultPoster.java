/*
 * Runnable that carries one cancel-order ResultBean and, when run, passes it unchanged to the
 * component's superUiCancleOrder.
 */
package com.app.cornerstore.component;

import com.app.cornerstore.entity.ResultBean;

class CancelOrderResultPoster implements Runnable {
	final OrderBean_ component;
	private final ResultBean response;

	CancelOrderResultPoster(OrderBean_ component,
			ResultBean response) {
		this.component = component;
		this.response = response;
	}

	@Override
	public void run() {
		this.component.superUiCancleOrder(this.response);
	}
}
