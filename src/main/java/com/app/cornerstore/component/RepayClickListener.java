/*
 * Click listener that forwards any click on its view to the component's toRepay.
 */
package com.app.cornerstore.component;

import android.view.View;

class RepayClickListener implements View.OnClickListener {
	final OrderBean_ component;

	RepayClickListener(OrderBean_ component) {
		this.component = component;
	}

	@Override
	public void onClick(View view) {
		this.component.toRepay();
	}
}
