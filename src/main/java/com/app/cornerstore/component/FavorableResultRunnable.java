package com.app.cornerstore.component;

import com.app.cornerstore.entity.ResultBean;

class FavorableResultRunnable implements Runnable {
	final OrderConfirmPage_ outer;
	private final ResultBean response;
	private final double total;
	private final int page;

	@Override
	public void run() {
		outer.superUiFavoorable(response, total, page);
	}

	FavorableResultRunnable(OrderConfirmPage_ service,
			ResultBean result, double total, int page) {
		outer = service;
		response = result;
		this.total = total;
		this.page = page;
	}
}
