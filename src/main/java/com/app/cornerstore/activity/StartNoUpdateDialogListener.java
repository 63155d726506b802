/*
 * Dialog listener that cancels the update prompt and then continues startup through the activity's
 * noNewVersion method.
 */
package com.app.cornerstore.activity;

import android.content.DialogInterface;

class StartNoUpdateDialogListener
        implements android.content.DialogInterface.OnClickListener
{

    StartNoUpdateDialogListener(StartActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
        activity.noNewVersion();
    }

    final StartActivity activity;
}
