package com.app.cornerstore.component;

import com.app.cornerstore.entity.ResultBean;

class CancelOrderResultPoster implements Runnable {
	final OrderDetailsBean component;
	private final ResultBean response;

	CancelOrderResultPoster(OrderDetailsBean component,
			ResultBean response) {
		this.component = component;
		this.response = response;
	}

	@Override
	public void run() {
		this.component.superUiCancleOrder(this.response);
	}
}
