/*
 * Forwards a tap on a store's select-all checkbox to ShopCartAdapter.whetherChooseAll with the
 * box's new checked state.
 */
package com.app.cornerstore.adapter;

import android.view.View;
import android.widget.CheckBox;

class SelectAllClickListener implements View.OnClickListener {

    private final CheckBox checkBox;
    final ShopCartAdapter owner;

    SelectAllClickListener(ShopCartAdapter shopCartAdapter, CheckBox checkBox) {
        owner = shopCartAdapter;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        owner.whetherChooseAll(checkBox.isChecked());
    }
}
