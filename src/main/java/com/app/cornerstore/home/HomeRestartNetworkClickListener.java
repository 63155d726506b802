/*
 * Click listener for the restart view. Each click calls reStartNetwork on the fragment it holds.
 */
package com.app.cornerstore.home;

import android.view.View;

class HomeRestartNetworkClickListener implements View.OnClickListener {
    final HomeFragmentImpl fragment;

	HomeRestartNetworkClickListener(HomeFragmentImpl fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.reStartNetwork();
	}
}
