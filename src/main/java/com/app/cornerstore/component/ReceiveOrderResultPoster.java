/*
 * Runnable that carries one receive-order ResultBean and, when run, passes it unchanged to the
 * component's superUiReceiveOrder.
 */
package com.app.cornerstore.component;

import com.app.cornerstore.entity.ResultBean;

class ReceiveOrderResultPoster implements Runnable {
	final OrderBean_ component;
	private final ResultBean response;

	ReceiveOrderResultPoster(OrderBean_ component,
			ResultBean response) {
		this.component = component;
		this.response = response;
	}

	@Override
	public void run() {
		this.component.superUiReceiveOrder(this.response);
	}
}
