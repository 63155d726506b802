/*
 * Handles taps on an order row's action button by passing the id of the order at its stored
 * position to the owner's listener. Taps on any other view, or taps made while no listener is set,
 * do nothing.
 */
package com.app.cornerstore.adapter;

import android.view.View;

import com.app.cornerstore.R;

class ReceiveClickListener implements View.OnClickListener {
	final OrderListAdapter owner;
	int position;

	public ReceiveClickListener(OrderListAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// 收货
		case R.id.order_action:
			if (owner.detailListener != null) {
				owner.detailListener.receiveOrder(owner.orders
						.get(position).getId());
			}
			break;
		default:
			break;
		}
	}
}
