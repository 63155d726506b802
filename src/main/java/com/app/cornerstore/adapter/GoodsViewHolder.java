/*
 * Caches one cart row's views. ShopCartAdapter.getView fills these fields on every bind and hands
 * the holder to the row's click listeners.
 */
package com.app.cornerstore.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public class GoodsViewHolder {
	CheckBox checkBox;
	TextView nameView;
	TextView amountView;
	TextView specView;
	TextView priceView;
	TextView marketPriceView;
	ImageView minusButton;
	TextView countView;
	ImageView plusButton;
	final ShopCartAdapter owner;

	public GoodsViewHolder(ShopCartAdapter shopcartadapter) {
		super();
		owner = shopcartadapter;
	}
}
