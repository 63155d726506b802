package com.app.cornerstore.activity;

import android.text.Editable;
import android.text.TextWatcher;

class RecommendTextWatcher2
    implements TextWatcher
{

    final ChangePasswordActivity_ activity;

    RecommendTextWatcher2(ChangePasswordActivity_ changepasswordactivity_) {
        this.activity = changepasswordactivity_;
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
