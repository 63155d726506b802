/*
 * Turns a click on whatever view it is attached to into CoudanActivity_.toShopCart(). The clicked
 * view is ignored, so the result is the same whichever control fired.
 */
package com.app.cornerstore.activity;

import android.view.View;

/**
 * Opens the shop cart on click, the same action as the other two listeners.
 */
class CoudanToShopCartBackClickListener
        implements android.view.View.OnClickListener
{

    CoudanToShopCartBackClickListener(CoudanActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.toShopCart();
    }

    final CoudanActivity_ activity;
}
