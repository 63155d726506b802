/*
 * Holds a category row's layout, icon and two text views, together with the CategoryAdapter that
 * owns the row.
 */
package com.app.cornerstore.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CategoryViewHolder {

	LinearLayout rowLayout;
	ImageView icon;
	TextView countText;
	TextView nameText;
	final CategoryAdapter owner;

	CategoryViewHolder(final CategoryAdapter owner) {
		super();
		this.owner = owner;
	}
}
