/*
 * Callbacks used to ask the owner to refresh the list or to load more rows.
 */
package com.app.cornerstore.customview;

public interface XListViewListener {



	public void onRefresh();

	
	public void onLoadMore();
}
