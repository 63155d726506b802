/*
 * Click listener that sends every tap on its view to the activity's back method, whichever view
 * was clicked.
 */
package com.app.cornerstore.activity;

import android.view.View;

class ChangePasswordBackClickListener
        implements android.view.View.OnClickListener
{

    ChangePasswordBackClickListener(ChangePasswordActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.back();
    }

    final ChangePasswordActivity_ activity;
}
