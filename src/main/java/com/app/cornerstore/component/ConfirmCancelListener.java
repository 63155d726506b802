/*
 * Confirm-button listener for the cancel-failure dialog; it only dismisses the presenter's
 * cancelDialog, so that dialog must already be assigned.
 */
package com.app.cornerstore.component;

import com.app.cornerstore.dialog.ConfirmListener;

class ConfirmCancelListener implements ConfirmListener {
	final OrderBean presenter;

	ConfirmCancelListener(OrderBean presenter) {
		this.presenter = presenter;
	}

	@Override
	public void confirmClick() {
		presenter.cancelDialog.dismiss();
	}
}
