/*
 * Click listener for MainActivity_. MainChangeViewCartListener calls the same change() method, so
 * the clicked view is the only thing that differs between their calls.
 */
package com.app.cornerstore.activity;

import android.view.View;

/**
 * Forwards the click and its view to the activity's change().
 */
class MainChangeViewHomeListener implements View.OnClickListener {
    final MainActivity_ activity;

    MainChangeViewHomeListener(MainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.change(view);
    }
}
