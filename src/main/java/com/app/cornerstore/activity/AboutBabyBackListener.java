/*
 * Click listener that calls back() on the held activity for any click, whichever view it is set
 * on.
 */
package com.app.cornerstore.activity;

import android.view.View;

class AboutBabyBackListener
    implements View.OnClickListener
{

    final AboutBabyActivity_ activity;

    AboutBabyBackListener(AboutBabyActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.back();
    }
}
