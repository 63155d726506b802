/*
 * Adds a horizontal ProgressBar as a child of the web view and installs its own chrome and view
 * clients, which drive the bar and page loading.
 */
package com.app.cornerstore.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * Web view with a thin progress bar along its top edge while a page loads; links open in the
 * same view.
 */
@SuppressWarnings("deprecation")
public class ProgressWebView extends WebView {

	/** Shown and updated by ProgressWebChromeClient. */
	ProgressBar progressBar;

	public ProgressWebView(Context context) {
		this(context, null);
	}

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		// 3dp in pixels; at density 2 the bar is 6 px tall.
		int height = (int) (3 * getResources().getDisplayMetrics().density);
		// A WebView lays out children with AbsoluteLayout params, whose x and y place the bar.
		progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
		addView(progressBar);
		setWebChromeClient(new ProgressWebChromeClient(this));
		setWebViewClient(new ProgressWebViewClient(this));
	}

	/**
	 * Keeps the bar at the top of the visible part as the page scrolls.
	 */
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
		// Children scroll with the page content, so the bar is moved to the scroll offset each
		// time.
		params.x = l;
		params.y = t;
		progressBar.setLayoutParams(params);
		super.onScrollChanged(l, t, oldl, oldt);
	}
}
