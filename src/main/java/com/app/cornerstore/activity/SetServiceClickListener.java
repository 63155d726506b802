/*
 * Click listener that hands each tap to the settings activity's kefu method.
 */
package com.app.cornerstore.activity;

import android.view.View;

class SetServiceClickListener
        implements android.view.View.OnClickListener
{

    SetServiceClickListener(SetActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.kefu();
    }

    final SetActivity_ activity;
}
