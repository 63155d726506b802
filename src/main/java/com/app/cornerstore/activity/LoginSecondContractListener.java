/*
 * Click listener that forwards each click to the second login activity's toServiewContract method,
 * whatever view fired.
 */
package com.app.cornerstore.activity;

import android.view.View;

class LoginSecondContractListener implements View.OnClickListener {
    final LoginSecondActivity_ activity;

    LoginSecondContractListener(LoginSecondActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.toServiewContract();
    }
}
