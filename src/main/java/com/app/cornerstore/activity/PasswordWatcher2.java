package com.app.cornerstore.activity;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordWatcher2
    implements TextWatcher
{

    final RegisterActivity_ activity;

    PasswordWatcher2(RegisterActivity_ registeractivity_) {
        this.activity = registeractivity_;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.passwordChange();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
