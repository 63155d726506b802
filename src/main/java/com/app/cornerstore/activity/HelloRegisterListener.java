/*
 * Click listener that calls toRegister() on the held activity for any click, whichever view it is
 * set on.
 */
package com.app.cornerstore.activity;

import android.view.View;

class HelloRegisterListener
    implements View.OnClickListener
{

    final HelloActivity_ activity;

    HelloRegisterListener(HelloActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toRegister();
    }
}
