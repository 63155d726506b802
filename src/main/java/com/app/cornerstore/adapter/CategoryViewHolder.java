package com.app.cornerstore.adapter;

import android.widget.TextView;

/**
 * Row views of a GoodsAdapter row, tied to that adapter.
 */
class CategoryViewHolder {
	final GoodsAdapter parent;
	
	TextView titleView;
	TextView subtitleView;
	TextView infoView;
	TextView valueView;
	
	CategoryViewHolder(GoodsAdapter parent){
		this.parent = parent;
	}
}
