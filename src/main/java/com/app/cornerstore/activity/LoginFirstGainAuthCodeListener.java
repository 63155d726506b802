/*
 * Click listener that calls gainAuthCode() on the held activity for any click, whichever view it
 * is set on.
 */
package com.app.cornerstore.activity;

import android.view.View;

class LoginFirstGainAuthCodeListener
    implements View.OnClickListener
{

    final LoginFirstActivity_ activity;

    LoginFirstGainAuthCodeListener(LoginFirstActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.gainAuthCode();
    }
}
