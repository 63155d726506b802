/*
 * Click listener that sends each tap to the settings activity's toChangePaswd method, whichever
 * view was clicked.
 */
package com.app.cornerstore.activity;

import android.view.View;

class SetChangePasswdClickListener
        implements android.view.View.OnClickListener
{

    SetChangePasswdClickListener(SetActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.toChangePaswd();
    }

    final SetActivity_ activity;
}
