/*
 * Ties a text field to LoginFirstActivity_. onTextChanged drops all four of its arguments, so
 * salesmanChange() learns only that the text changed, once per change, and never receives the new
 * text or where it changed.
 */
package com.app.cornerstore.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Forwards every text change to the activity's salesmanChange().
 */
class LoginFirstSalesmanWatcher implements TextWatcher {
    final LoginFirstActivity_ activity;

    LoginFirstSalesmanWatcher(LoginFirstActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.activity.salesmanChange();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
