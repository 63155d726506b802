package com.app.cornerstore.activity;

import android.view.View;

class HelloExperienceListener
    implements View.OnClickListener
{

    final HelloActivity_ activity;

    HelloExperienceListener(HelloActivity_ helloactivity_) {
        this.activity = helloactivity_;
    }

    @Override
    public void onClick(View view) {
        activity.experience();
    }
}
