/*
 * Keeps one shop row of ShopListAdapter in step with a cart change broadcast. On a
 * "shop_cart_action" intent it writes the new count and money into the owner's shopList entry,
 * signals the owner's handler, redraws the list and recomputes freight for the views captured at
 * construction.
 */
package com.app.cornerstore.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

class CartActionReceiver extends BroadcastReceiver {

    private TextView cartNumView;
    private TextView cartPriceView;
    private LinearLayout containerLayout;
    private FrameLayout frameView;
    private TextView labelView;
    final ShopListAdapter owner;
    private TextView totalView;

    public CartActionReceiver(final ShopListAdapter owner, final TextView cartNumView, final TextView cartPriceView, final LinearLayout containerLayout, final FrameLayout frameView, final TextView labelView, final TextView totalView) {
        super();
        this.owner = owner;
        this.cartNumView = cartNumView;
        this.cartPriceView = cartPriceView;
        this.containerLayout = containerLayout;
        this.frameView = frameView;
        this.labelView = labelView;
        this.totalView = totalView;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Other actions are ignored.
        if (intent.getAction().equals("shop_cart_action")) {
            // Missing extras fall back to 0, so an intent without CartPosition updates the row at
            // index 0.
            final int num = intent.getIntExtra("CartNum", 0);
            final double price = intent.getDoubleExtra("CartPrice", 0.0D);
            final int id = intent.getIntExtra("CartPosition", 0);
            owner.shopList.get(id).setSpBuyCount(num);
            owner.shopList.get(id).setSpBuyMoney(price);
            // The handler gets what = 4 with no payload, sent after shopList has been updated.
            final Message message = new Message();
            message.what = 4;
            owner.handler.sendMessage(message);
            owner.notifyDataSetChanged();
            // Freight is recomputed from the row's start price, its newly stored money and its
            // freight.
            owner.updateFreightView(owner.shopList.get(id).getStartPrice(), owner.shopList.get(id).getSpBuyMoney(), this.cartNumView, this.cartPriceView, this.containerLayout, this.frameView, owner.shopList.get(id).getFreight());
        }
    }
}
