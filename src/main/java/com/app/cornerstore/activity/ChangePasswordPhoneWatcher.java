/*
 * Relays every edit of the field it watches to ChangePasswordActivity_.phoneChange() from
 * onTextChanged alone. The text and positions are dropped, and the before and after callbacks are
 * empty, so each change makes one call.
 */
package com.app.cornerstore.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ChangePasswordPhoneWatcher
    implements TextWatcher
{

    final ChangePasswordActivity_ activity;

    ChangePasswordPhoneWatcher(ChangePasswordActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.phoneChange();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
