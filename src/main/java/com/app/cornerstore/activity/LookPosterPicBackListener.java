/*
 * Click listener that forwards each click on its view to the poster picture activity's back
 * method.
 */
package com.app.cornerstore.activity;

import android.view.View;

class LookPosterPicBackListener implements View.OnClickListener {
    final LookPosterPicActivity_ activity;

    LookPosterPicBackListener(LookPosterPicActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.back();
    }
}
