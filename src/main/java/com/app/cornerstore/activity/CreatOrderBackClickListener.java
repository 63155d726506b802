/*
 * Click listener that passes every tap on its view to the order activity's back method.
 */
package com.app.cornerstore.activity;

import android.view.View;

class CreatOrderBackClickListener
        implements android.view.View.OnClickListener
{

    CreatOrderBackClickListener(CreatOrderActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.back();
    }

    final CreatOrderActivity_ activity;
}
