/*
 * Holds the name, spec, count and price views of one ordered-goods row for OrderItemAdapter.
 */
package com.app.cornerstore.adapter;

import android.widget.TextView;

class OrderItemViewHolder {

    TextView nameText;
    TextView specText;
    TextView countText;
    TextView priceText;
    final OrderItemAdapter owner;

    OrderItemViewHolder(final OrderItemAdapter owner) {
        super();
        this.owner = owner;
    }
}
