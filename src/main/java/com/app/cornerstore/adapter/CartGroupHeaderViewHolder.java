/*
 * Caches the title and count views of one section header so a recycled header skips its view
 * lookups.
 */
package com.app.cornerstore.adapter;

import android.widget.TextView;

class CartGroupHeaderViewHolder {
	final GroupedCartAdapter adapter;
	
	CartGroupHeaderViewHolder(GroupedCartAdapter adapter) {
		this.adapter = adapter;
	}

	TextView titleText;
	TextView countText;
}
