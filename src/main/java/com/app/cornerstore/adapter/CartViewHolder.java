/*
 * Caches one cart row's views as the row tag; CartAdapter refills these fields on each bind, and
 * CartItemClickListener restyles them.
 */
package com.app.cornerstore.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class CartViewHolder {

    TextView nameText;
    TextView discountText;
    TextView specText;
    TextView priceText;
    TextView plantPriceText;
    ImageView stateIcon;
    TextView countText;
    ImageView addButton;
    final CartAdapter owner;

    public CartViewHolder(final CartAdapter owner) {
        super();
        this.owner = owner;
    }
}
