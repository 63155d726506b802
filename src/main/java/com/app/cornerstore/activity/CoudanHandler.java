package com.app.cornerstore.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Handler tied to the looper of the thread that constructs it; it passes every message it receives
 * to the activity's showCartSummary.
 */
class CoudanHandler extends Handler
{

    CoudanHandler(CoudanActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        activity.showCartSummary(message);
    }

    final CoudanActivity activity;
}
