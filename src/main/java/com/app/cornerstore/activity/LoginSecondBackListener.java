/*
 * Click listener that forwards every click on its view to the second login activity's back method.
 */
package com.app.cornerstore.activity;

import android.view.View;

class LoginSecondBackListener implements View.OnClickListener {
    final LoginSecondActivity_ activity;

    LoginSecondBackListener(LoginSecondActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.back();
    }
}
