package com.app.cornerstore.component;

import com.app.cornerstore.entity.ResultBean;

class ReceiveOrderResultPoster implements Runnable {
	final OrderDetailsBean component;
	private final ResultBean response;

	ReceiveOrderResultPoster(OrderDetailsBean component,
			ResultBean response) {
		this.component = component;
		this.response = response;
	}

	@Override
	public void run() {
		this.component.superUiReceiveOrder(this.response);
	}
}
