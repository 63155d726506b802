/*
 * Click listener that asks the activity to gainAuthCode on each tap; it keeps nothing but the
 * activity reference.
 */
package com.app.cornerstore.activity;

import android.view.View;

class ChangePasswordGainCodeClickListener
        implements android.view.View.OnClickListener
{

    ChangePasswordGainCodeClickListener(ChangePasswordActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.gainAuthCode();
    }

    final ChangePasswordActivity_ activity;
}
