/*
 * Forwards every click on its view to cancleOrder of the OrderBean_ it was built with.
 */
package com.app.cornerstore.component;

import android.view.View;

class CancelOrderClickListener implements View.OnClickListener {
	final OrderBean_ component;

	CancelOrderClickListener(OrderBean_ component) {
		this.component = component;
	}

	@Override
	public void onClick(View view) {
		this.component.cancleOrder();
	}
}
