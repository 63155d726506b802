/*
 * Holds its fragment for as long as the button keeps this listener. It is attached in
 * ToSendOrderFragmentImpl.onViewChanged.
 */
package com.app.cornerstore.home;

import android.view.View;

/**
 * Forwards clicks on the shop-center button to the owner's toShopCenter.
 */
class ShopCenterClickListener implements View.OnClickListener {
    final ToSendOrderFragmentImpl owner;

    ShopCenterClickListener(ToSendOrderFragmentImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.toShopCenter();
    }
}
