/*
 * Relays two broadcast actions to the MainActivity it was built with: cart totals go to the cart
 * badge, and the home action switches back to the home tab.
 */
package com.app.cornerstore.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HomePageBroadcast extends BroadcastReceiver {

    final MainActivity activity;

    public HomePageBroadcast(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals("home_shop_cart")){
            // Missing extras fall back to zero, which updateCartBadge treats as an empty cart and
            // hides the badge.
            int totalCount = intent.getIntExtra("CartNumber",0);
            double totalPrice = intent.getDoubleExtra("CartPrice",0);
            activity.updateCartBadge(totalCount,totalPrice);
        } else if(intent.getAction().equals("to_home")){
            activity.showHomeTab();
        }
    }
}
