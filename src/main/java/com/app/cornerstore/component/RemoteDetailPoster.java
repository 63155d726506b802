/*
 * Runnable that hands a parsed order-detail list to the component's superUiRemoteDetail when run.
 */
package com.app.cornerstore.component;

import java.util.List;

class RemoteDetailPoster implements Runnable {
	private final List list;
	final OrderBean_ component;

	RemoteDetailPoster(OrderBean_ component,
			List list) {
		this.component = component;
		this.list = list;
	}

	@Override
	public void run() {
		this.component.superUiRemoteDetail(this.list);
	}
}
