/*
 * Click listener that passes each tap to the activity's changePassword method and never looks at
 * the clicked view.
 */
package com.app.cornerstore.activity;

import android.view.View;

class ChangePasswordSubmitClickListener
        implements android.view.View.OnClickListener
{

    ChangePasswordSubmitClickListener(ChangePasswordActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.changePassword();
    }

    final ChangePasswordActivity_ activity;
}
