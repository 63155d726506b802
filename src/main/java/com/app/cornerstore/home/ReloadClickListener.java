/*
 * Retry button handler for ContactOrderListFragment. When online, it asks for page 1 as a
 * replacing load (type 1); when offline, it shows the fragment's no-network layout.
 */
package com.app.cornerstore.home;

import android.view.View;

import com.app.cornerstore.util.NetworkUtils;

class ReloadClickListener implements View.OnClickListener {
    final ContactOrderListFragment owner;

    ReloadClickListener(ContactOrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
		if (NetworkUtils.isConnected(owner.getActivity())) {
			owner.requestOrders(1, 1);
		} else {
			owner.noNetworkLayout.setVisibility(View.VISIBLE);
		}
    }
}
