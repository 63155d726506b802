/*
 * Click listener that forwards each click on its view to the second login activity's
 * addBusinessPhoto method.
 */
package com.app.cornerstore.activity;

import android.view.View;

class LoginSecondBusinessPhotoListener implements View.OnClickListener {
    final LoginSecondActivity_ activity;

    LoginSecondBusinessPhotoListener(LoginSecondActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.addBusinessPhoto();
    }
}
