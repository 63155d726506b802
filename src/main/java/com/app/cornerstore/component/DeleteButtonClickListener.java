package com.app.cornerstore.component;

import android.view.View;

class DeleteButtonClickListener implements View.OnClickListener {

	final SearchComponentInjector outer;

	@Override
	public void onClick(View view) {
		outer.delete();
	}

	DeleteButtonClickListener(SearchComponentInjector component) {
		outer = component;
	}
}
