package com.app.cornerstore.activity;

import android.view.View;

class LoginFirstGainAuthCodeListener
    implements View.OnClickListener
{

    final LoginFirstActivity_ activity;

    LoginFirstGainAuthCodeListener(LoginFirstActivity_ loginfirstactivity_) {
        this.activity = loginfirstactivity_;
    }

    @Override
    public void onClick(View view) {
        activity.gainAuthCode();
    }
}
