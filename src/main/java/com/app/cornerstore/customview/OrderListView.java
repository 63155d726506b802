/*
 * Adds two helpers on top of XListView that reach its package-visible header and footer views.
 */
package com.app.cornerstore.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The order tabs' pull list: an XListView that also shows the last refresh time and takes the
 * colour shown behind a pull.
 */
public class OrderListView extends XListView {

	public OrderListView(Context context) {
		super(context);
	}

	public OrderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setRefreshTime(String time) {
		headerTime.setText(time);
		// headerTime starts hidden in XListView, so the first call also reveals it.
		headerTime.setVisibility(View.VISIBLE);
	}

	/**
	 * @param colorId colour resource shown behind the header and the footer
	 */
	public void setBackColor(int colorId) {
		// Takes a resource id, resolved here to a colour value.
		int color = getResources().getColor(colorId);
		header.setBackgroundColor(color);
		footer.setBackgroundColor(color);
	}
}
