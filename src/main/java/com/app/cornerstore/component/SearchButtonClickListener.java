/*
 * Click listener that forwards every tap to outer.search(), whichever view was clicked.
 */
package com.app.cornerstore.component;

import android.view.View;

class SearchButtonClickListener implements View.OnClickListener {

	final SearchComponent_ outer;

	@Override
	public void onClick(View view) {
		outer.search();
	}

	SearchButtonClickListener(SearchComponent_ component) {
		outer = component;
	}
}
