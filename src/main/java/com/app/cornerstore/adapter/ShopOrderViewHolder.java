/*
 * Caches a shop order row's title, nested goods list, freight, count and money views for
 * ShopOrderAdapter.
 */
package com.app.cornerstore.adapter;

import android.widget.TextView;

import com.app.cornerstore.customview.MyListView;

class ShopOrderViewHolder {

    TextView titleText;
    MyListView listView;
    TextView freightText;
    TextView countText;
    TextView moneyText;
    final ShopOrderAdapter owner;

    ShopOrderViewHolder(final ShopOrderAdapter owner) {
        super();
        this.owner = owner;
    }
}
