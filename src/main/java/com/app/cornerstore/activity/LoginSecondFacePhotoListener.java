/*
 * Click listener that forwards each click on its view to the second login activity's addFacePhoto
 * method.
 */
package com.app.cornerstore.activity;

import android.view.View;

class LoginSecondFacePhotoListener implements View.OnClickListener {
    final LoginSecondActivity_ activity;

    LoginSecondFacePhotoListener(LoginSecondActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.addFacePhoto();
    }
}
