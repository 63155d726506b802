/*
 * Click listener that forwards each click on its view to the second login activity's addVersoPhoto
 * method.
 */
package com.app.cornerstore.activity;

import android.view.View;

class LoginSecondVersoPhotoListener implements View.OnClickListener {
    final LoginSecondActivity_ activity;

    LoginSecondVersoPhotoListener(LoginSecondActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.addVersoPhoto();
    }
}
