/*
 * Keeps the four text views of one GoodsAdapter row and a final link to that adapter; the views
 * start null until assigned.
 */
package com.app.cornerstore.adapter;

import android.widget.TextView;

/**
 * Row views of a GoodsAdapter row, tied to that adapter.
 */
class OrderGoodsViewHolder {
	final GoodsAdapter parent;
	
	TextView titleView;
	TextView subtitleView;
	TextView infoView;
	TextView valueView;
	
	OrderGoodsViewHolder(GoodsAdapter parent){
		this.parent = parent;
	}
}
