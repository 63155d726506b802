/*
 * Holds the name text view tagged onto each ObjectNameAdapter row.
 */
package com.app.cornerstore.adapter;

import android.widget.TextView;

class ObjectNameViewHolder {
	final ObjectNameAdapter adapter;
	
	ObjectNameViewHolder(ObjectNameAdapter adapter){
		this.adapter = adapter;
	}
	
	TextView nameText;
}
