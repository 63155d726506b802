/*
 * Click listener that forwards each click on its view to the login success activity's toLogin
 * method.
 */
package com.app.cornerstore.activity;

import android.view.View;

class LoginSuccessLoginListener implements View.OnClickListener {
    final LoginSuccessActivity_ activity;

    LoginSuccessLoginListener(LoginSuccessActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.toLogin();
    }
}
