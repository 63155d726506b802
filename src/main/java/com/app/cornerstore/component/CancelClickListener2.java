package com.app.cornerstore.component;

import android.view.View;

class CancelClickListener2 implements View.OnClickListener {
	final OrderBean_ component;

	CancelClickListener2(OrderBean_ component) {
		this.component = component;
	}

	@Override
	public void onClick(View view) {
		this.component.cancleOrder();
	}
}
