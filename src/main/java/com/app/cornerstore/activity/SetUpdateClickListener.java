/*
 * Click listener that sends each tap to the settings activity's handUpdate method.
 */
package com.app.cornerstore.activity;

import android.view.View;

class SetUpdateClickListener
        implements android.view.View.OnClickListener
{

    SetUpdateClickListener(SetActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.handUpdate();
    }

    final SetActivity_ activity;
}
