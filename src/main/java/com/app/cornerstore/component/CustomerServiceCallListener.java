/*
 * Confirm-dialog callback. When the user confirms, it opens the phone dialer with a fixed
 * customer-service number filled in, started from the LoginHelper's root context.
 */
package com.app.cornerstore.component;

import android.content.Intent;
import android.net.Uri;

import com.app.cornerstore.dialog.ConfirmListener;

class CustomerServiceCallListener implements ConfirmListener {
	final LoginHelper loginHelper;

	CustomerServiceCallListener(LoginHelper loginHelper) {
		this.loginHelper = loginHelper;
	}

	@Override
	public void confirmClick() {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4005550100"));
		loginHelper.context.startActivity(intent);
	}
	
}
