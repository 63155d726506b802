package com.app.cornerstore.activity;

import android.widget.RadioGroup;

import com.app.cornerstore.R;

class LoginSecondRadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    final LoginSecondActivity activity;

    LoginSecondRadioChangeListener(LoginSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Amounts are stored as strings. Any other id, including -1 when the group is cleared,
        // leaves defaultAmount as it was.
        switch (i) {
            case R.id.rb5k /*2131034181*/:
            this.activity.defaultAmount = "500";
            return;
            case R.id.rb1w /*2131034182*/:
            this.activity.defaultAmount = "1000";
            return;
            case R.id.rb1k5w /*2131034183*/:
            this.activity.defaultAmount = "1500";
            return;
            default:
            return;
        }
    }
}
