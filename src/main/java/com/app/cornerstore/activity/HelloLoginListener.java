package com.app.cornerstore.activity;

import android.view.View;

class HelloLoginListener
    implements View.OnClickListener
{

    final HelloActivity_ activity;

    HelloLoginListener(HelloActivity_ helloactivity_) {
        this.activity = helloactivity_;
    }

    @Override
    public void onClick(View view) {
        activity.toLogin();
    }
}
