/*
 * Click listener that forwards every tap to outer.delete(), whichever view was clicked.
 */
package com.app.cornerstore.component;

import android.view.View;

class DeleteButtonClickListener implements View.OnClickListener {

	final SearchComponent_ outer;

	@Override
	public void onClick(View view) {
		outer.delete();
	}

	DeleteButtonClickListener(SearchComponent_ component) {
		outer = component;
	}
}
