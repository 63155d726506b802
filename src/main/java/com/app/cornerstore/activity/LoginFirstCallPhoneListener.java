/*
 * Click listener that hands every click on its view to the first login activity's callPhone
 * method.
 */
package com.app.cornerstore.activity;

import android.view.View;

class LoginFirstCallPhoneListener implements View.OnClickListener {
    final LoginFirstActivity_ activity;

    LoginFirstCallPhoneListener(LoginFirstActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.callPhone();
    }
}
