package com.app.cornerstore.component;

import android.view.View;

class SearchButtonClickListener implements View.OnClickListener {

	final SearchComponentInjector outer;

	@Override
	public void onClick(View view) {
		outer.search();
	}

	SearchButtonClickListener(SearchComponentInjector component) {
		outer = component;
	}
}
