/*
 * Click listener that calls back() on the held activity for any click, whichever view it is set
 * on.
 */
package com.app.cornerstore.activity;

import android.view.View;

class LoginFirstBackListener
    implements View.OnClickListener
{

    final LoginFirstActivity_ activity;

    LoginFirstBackListener(LoginFirstActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.back();
    }
}
