/*
 * Click listener that passes every tap on its view to the settings activity's back method.
 */
package com.app.cornerstore.activity;

import android.view.View;

class SetBackClickListener
        implements android.view.View.OnClickListener
{

    SetBackClickListener(SetActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.back();
    }

    final SetActivity_ activity;
}
