package com.app.cornerstore.activity;

import android.text.Editable;
import android.text.TextWatcher;

class FwVerifyPasswordWatcher
    implements TextWatcher
{

    final ForceChangePswdActivity_ activity;

    FwVerifyPasswordWatcher(ForceChangePswdActivity_ forcechangepswdactivity_) {
        this.activity = forcechangepswdactivity_;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.recommenChange();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
