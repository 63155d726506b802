package com.app.cornerstore.activity;

import android.content.Intent;

class StartRegisterRunnable
        implements Runnable
{

    StartRegisterRunnable(StartActivity startactivity)
    {
        activity = startactivity;
    }

    @Override
    public void run()
    {
        Intent intent = new Intent(activity, RegisterActivity_.class);
        activity.startActivity(intent);
        // Finishing drops the start screen. The transition call must follow both calls to take
        // effect.
        activity.finish();
        activity.overridePendingTransition(0x7f04000d, 0x7f040011);
    }

    final StartActivity activity;
}
