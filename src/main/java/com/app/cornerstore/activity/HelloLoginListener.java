/*
 * Click listener that calls toLogin() on the held activity for any click, whichever view it is set
 * on.
 */
package com.app.cornerstore.activity;

import android.view.View;

class HelloLoginListener
    implements View.OnClickListener
{

    final HelloActivity_ activity;

    HelloLoginListener(HelloActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toLogin();
    }
}
