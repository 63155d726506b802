package com.app.cornerstore.activity;

import android.view.View;

class LoginFirstBackListener
    implements View.OnClickListener
{

    final LoginFirstActivity_ activity;

    LoginFirstBackListener(LoginFirstActivity_ loginfirstactivity_) {
        this.activity = loginfirstactivity_;
    }

    @Override
    public void onClick(View view) {
        activity.back();
    }
}
