/*
 * Click listener that forwards each click on its view to the second login activity's
 * toLoginSeccess method.
 */
package com.app.cornerstore.activity;

import android.view.View;

class LoginSecondSuccessListener implements View.OnClickListener {
    final LoginSecondActivity_ activity;

    LoginSecondSuccessListener(LoginSecondActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.toLoginSeccess();
    }
}
