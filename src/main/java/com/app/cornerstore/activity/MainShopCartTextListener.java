/*
 * Click listener that holds MainActivity_ in a final field set at construction. It keeps no state
 * of its own, so every click makes the same call.
 */
package com.app.cornerstore.activity;

import android.view.View;

/**
 * Forwards the click and its view to the activity's toShopCart().
 */
class MainShopCartTextListener implements View.OnClickListener {
    final MainActivity_ activity;

    MainShopCartTextListener(MainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.toShopCart(view);
    }
}
