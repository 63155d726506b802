/*
 * Caches the child views of one flat cart row. CartListAdapter looks them up once per inflated
 * view and reads them back from the view's tag afterwards.
 */
package com.app.cornerstore.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

class CartListViewHolder {
	final CartListAdapter adapter;
	
	CartListViewHolder(CartListAdapter adapter){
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
}
