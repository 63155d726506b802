/*
 * Caches the child views of one sectioned cart row. GroupedCartAdapter.getItemView fills it once
 * per inflated view and reads it back from the view's tag on reuse.
 */
package com.app.cornerstore.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

class CartGroupItemViewHolder {
	final GroupedCartAdapter adapter;
	
	CartGroupItemViewHolder(GroupedCartAdapter adapter) {
		this.adapter = adapter;
	}

	TextView nameText;
	TextView specText;
	FrameLayout discountLayout;
	TextView discountText;
	FrameLayout couponLayout;
	TextView couponText;
	TextView priceText;		// 折扣价格
	TextView originalPriceText;	// 原价
	ImageView decreaseButton;
	TextView numberText;
	ImageView increaseButton;
	/**
	 * Shown or hidden by bindItem from the item's isSelect flag.
	 */
	FrameLayout selectedMark;
}
