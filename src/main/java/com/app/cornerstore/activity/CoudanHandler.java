package com.app.cornerstore.activity;

import android.os.Handler;
import android.os.Message;

class CoudanHandler extends Handler
{

    CoudanHandler(CoudanActivity coudanactivity)
    {
        // The no-argument Handler binds to the constructing thread's Looper, which must exist.
        super();
        activity = coudanactivity;
    }

    @Override
    public void handleMessage(Message message)
    {
        activity.showCartSummary(message);
    }

    final CoudanActivity activity;
}
