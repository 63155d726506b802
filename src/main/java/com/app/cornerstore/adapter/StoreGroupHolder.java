/*
 * Caches the views of one shop group row in ShopListAdapter: a select box, name, freight, count,
 * money and price texts, a total, layouts and a nested goods list.
 */
package com.app.cornerstore.adapter;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.cornerstore.customview.MyListView;

class StoreGroupHolder {

    CheckBox selectBox;
    TextView nameText;
    LinearLayout layout;
    FrameLayout frame;
    TextView freightText;
    TextView countText;
    TextView moneyText;
    TextView priceText;
    MyListView listView;
    TextView totalText;
    final ShopListAdapter owner;

    StoreGroupHolder(final ShopListAdapter owner) {
        super();
        this.owner = owner;
    }
}
