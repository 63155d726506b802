package com.app.cornerstore.home;

import android.view.View;

class RestartNetworkClickListener2 implements View.OnClickListener {
    final AnnotatedHomeFragment annotatedFragment;

	RestartNetworkClickListener2(AnnotatedHomeFragment homefragment) {
		annotatedFragment = homefragment;
	}

	@Override
	public void onClick(View view) {
		annotatedFragment.reStartNetwork();
	}
}
