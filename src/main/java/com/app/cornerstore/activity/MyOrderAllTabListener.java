/*
 * Binds a click on one order tab to MyOrderActivityImpl, which it holds in a final field set at
 * construction. The listener adds no logic of its own.
 */
package com.app.cornerstore.activity;

import android.view.View;

/**
 * All four tab listeners call textViewClick, which tells the tabs apart by the view passed in.
 */
class MyOrderAllTabListener implements View.OnClickListener {
    final MyOrderActivityImpl activity;

    MyOrderAllTabListener(MyOrderActivityImpl activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.textViewClick(view);
    }
}
