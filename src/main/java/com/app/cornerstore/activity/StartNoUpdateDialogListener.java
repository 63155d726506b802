package com.app.cornerstore.activity;

import android.content.DialogInterface;

class StartNoUpdateDialogListener
        implements android.content.DialogInterface.OnClickListener
{

    StartNoUpdateDialogListener(StartActivity startactivity)
    {
        activity = startactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // The dialog is cancelled before startup continues through noNewVersion.
        dialoginterface.cancel();
        activity.noNewVersion();
    }

    final StartActivity activity;
}
