/*
 * Scroll listener contract that adds an onXScrolling callback to the standard list scroll events.
 */
package com.app.cornerstore.customview;

import android.view.View;
import android.widget.AbsListView;

public interface OnXScrollListener extends AbsListView.OnScrollListener {
	public void onXScrolling(View view);

}
