package com.app.cornerstore.home;

import android.view.View;

/**
 * Forwards clicks on the shop-center button to the owner's toShopCenter.
 */
class ShopCenterClickListener2 implements View.OnClickListener {
    final OrderFragment owner;

    ShopCenterClickListener2(OrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.toShopCenter();
    }
}
