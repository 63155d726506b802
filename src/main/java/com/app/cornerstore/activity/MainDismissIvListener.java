/*
 * Click listener that forwards each click on its view to the main activity's dismissIv method.
 */
package com.app.cornerstore.activity;

import android.view.View;

class MainDismissIvListener implements View.OnClickListener {
    final MainActivity_ activity;

    MainDismissIvListener(MainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dismissIv();
    }
}
