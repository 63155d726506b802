/*
 * Carries a result, total price and support method in a Runnable that hands them unchanged to the
 * page's superUiFavoorable, on whichever thread runs it.
 */
package com.app.cornerstore.component;

import com.app.cornerstore.entity.ResultBean;

class FavorableResultRunnable implements Runnable {
	final OrderConfirmPage_ outer;
	private final ResultBean response;
	private final double totalPrice;
	private final int supportMethod;

	@Override
	public void run() {
		outer.superUiFavoorable(response, totalPrice, supportMethod);
	}

	FavorableResultRunnable(OrderConfirmPage_ service,
			ResultBean result, double totalPrice, int supportMethod) {
		outer = service;
		response = result;
		this.totalPrice = totalPrice;
		this.supportMethod = supportMethod;
	}
}
