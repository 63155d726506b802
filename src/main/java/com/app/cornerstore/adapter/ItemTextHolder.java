/*
 * Holds a title and a value text view for one NameCountAdapter row.
 */
package com.app.cornerstore.adapter;

import android.widget.TextView;

class ItemTextHolder {

    TextView titleText;
    TextView valueText;
    final NameCountAdapter owner;

    ItemTextHolder(final NameCountAdapter owner) {
        super();
        this.owner = owner;
    }
}
