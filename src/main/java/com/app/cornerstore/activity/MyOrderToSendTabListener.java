/*
 * Binds a click on one order tab to MyOrderActivityImpl, which it holds in a final field set at
 * construction. The listener adds no logic of its own.
 */
package com.app.cornerstore.activity;

import android.view.View;

/**
 * Same as the other tab listeners: forwards the clicked view to textViewClick.
 */
class MyOrderToSendTabListener implements View.OnClickListener {
    final MyOrderActivityImpl activity;

    MyOrderToSendTabListener(MyOrderActivityImpl activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.textViewClick(view);
    }
}
