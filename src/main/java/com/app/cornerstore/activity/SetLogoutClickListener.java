/*
 * Click listener that passes each tap to the settings activity's logout method.
 */
package com.app.cornerstore.activity;

import android.view.View;

class SetLogoutClickListener
        implements android.view.View.OnClickListener
{

    SetLogoutClickListener(SetActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.logout();
    }

    final SetActivity_ activity;
}
