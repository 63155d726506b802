/*
 * Click listener that forwards each click to the first login activity's toNext step, regardless of
 * view.
 */
package com.app.cornerstore.activity;

import android.view.View;

class LoginFirstNextListener implements View.OnClickListener {
    final LoginFirstActivity_ activity;

    LoginFirstNextListener(LoginFirstActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.toNext();
    }
}
