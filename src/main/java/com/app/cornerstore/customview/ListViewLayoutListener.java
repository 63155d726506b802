/*
 * Records the height of the list's header content once layout has run, then unregisters itself so
 * that the measurement is taken a single time.
 */
package com.app.cornerstore.customview;

import android.view.ViewTreeObserver;

/******************************************************
 * 获取头部大小
 *******************************************************/
class ListViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	/** list view. */
	final XListView listView;
	/**
	 * 
	 * @param listView
	 *            list view
	 */
	ListViewLayoutListener(final XListView listView) {
		this.listView = listView;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
		// A view's height is only known after layout, which is why it is read in a global layout
		// callback and not at construction.
		listView.headerHeight = listView.headerContent.getHeight();
		listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
