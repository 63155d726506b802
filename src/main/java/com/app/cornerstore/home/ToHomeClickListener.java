/*
 * Sends a broadcast with the "to_home" action through the owning fragment's activity, leaving any
 * receiver registered for that action to act on it.
 */
package com.app.cornerstore.home;

import android.content.Intent;
import android.view.View;

class ToHomeClickListener implements View.OnClickListener {
    final ContactOrderListFragment owner;

    ToHomeClickListener(ContactOrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
		Intent intent = new Intent();
		intent.setAction("to_home");
		owner.getActivity().sendBroadcast(intent);
    }
}
