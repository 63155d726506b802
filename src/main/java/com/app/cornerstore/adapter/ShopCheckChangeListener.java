/*
 * Copies a store checkbox's checked state onto the choose flag of the store at the given position
 * in the owner's shop list.
 */
package com.app.cornerstore.adapter;

import android.widget.CompoundButton;

class ShopCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    private final int position;
    final ShopListAdapter owner;

    ShopCheckChangeListener(ShopListAdapter shopListAdapter, int position) {
        owner = shopListAdapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        owner.shopList.get(position).setChoose(isChecked);
    }
}
