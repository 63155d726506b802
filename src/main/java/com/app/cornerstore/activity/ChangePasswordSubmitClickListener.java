package com.app.cornerstore.activity;

import android.view.View;

/**
 * Forwards clicks to changePassword; the clicked view is not passed on.
 */
class ChangePasswordSubmitClickListener
        implements android.view.View.OnClickListener
{

    ChangePasswordSubmitClickListener(ChangePasswordActivity_ changepasswordactivity_)
    {
        activity = changepasswordactivity_;
    }

    @Override
    public void onClick(View view)
    {
        activity.changePassword();
    }

    final ChangePasswordActivity_ activity;
}
