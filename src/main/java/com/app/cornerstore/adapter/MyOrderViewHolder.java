/*
 * Plain field holder filled by MyOrderListAdapter.getView when a row is first inflated and read on
 * every later bind. Its fields are package-private and mutable so the adapter can assign them
 * directly.
 */
package com.app.cornerstore.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.cornerstore.customview.MyListView;

/**
 * Keeps one order row's views, found once at inflation. It is stored in the row's tag so rebinding
 * skips the lookups.
 */
class MyOrderViewHolder {
	final MyOrderListAdapter adapter;
	// 头部
	TextView orderIdText;
	TextView statusText;
	TextView totalSizeText;
	TextView priceText;
	/**
	 * getView resets this button's visibility, and where it is shown also its text and click
	 * listener, on every bind according to the order's status.
	 */
	Button actionButton;
	
	// 商品列表
	MyListView goodsList;
	TextView detailLink;
	TextView supportText;
	LinearLayout expandLayout;
	TextView expandHint;
	TextView expandLabel;
	ImageView expandIcon;

	 MyOrderViewHolder(MyOrderListAdapter orderListAdapter) {
	        adapter = orderListAdapter;
	    }
}
