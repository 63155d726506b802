/*
 * Click listener that sends each tap to the settings activity's toAboutUs method.
 */
package com.app.cornerstore.activity;

import android.view.View;

class SetAboutUsClickListener
        implements android.view.View.OnClickListener
{

    SetAboutUsClickListener(SetActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.toAboutUs();
    }

    final SetActivity_ activity;
}
