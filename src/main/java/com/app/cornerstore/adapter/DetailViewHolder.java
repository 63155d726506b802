/*
 * Caches the four text views of one order-detail row; OrderDetailAdapter stores it as the row's
 * tag.
 */
package com.app.cornerstore.adapter;

import android.widget.TextView;

class DetailViewHolder {
	final OrderDetailAdapter parent;

	TextView nameView;
	TextView specView;
	TextView priceView;// 价格
	TextView quantityView;// 数量

	DetailViewHolder(OrderDetailAdapter parent) {
		this.parent = parent;
	}
}
