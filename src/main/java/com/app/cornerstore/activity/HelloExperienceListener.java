/*
 * Click listener that calls experience() on the held activity for any click, whichever view it is
 * set on.
 */
package com.app.cornerstore.activity;

import android.view.View;

class HelloExperienceListener
    implements View.OnClickListener
{

    final HelloActivity_ activity;

    HelloExperienceListener(HelloActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.experience();
    }
}
