/*
 * Click listener that passes each tap to the activity's submitNewPswd method; it keeps only the
 * activity reference.
 */
package com.app.cornerstore.activity;

import android.view.View;

class ForceChangePswdSubmitClickListener
        implements android.view.View.OnClickListener
{

    ForceChangePswdSubmitClickListener(ForceChangePswdActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.submitNewPswd();
    }

    final ForceChangePswdActivity_ activity;
}
