package com.app.cornerstore.component;

import android.view.View;

class CancelClickListener2 implements View.OnClickListener {
	final OrderDetailsBean component;

	CancelClickListener2(OrderDetailsBean component) {
		this.component = component;
	}

	@Override
	public void onClick(View view) {
		this.component.cancleOrder();
	}
}
