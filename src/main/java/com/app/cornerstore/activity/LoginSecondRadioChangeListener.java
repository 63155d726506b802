/*
 * Maps the checked button of the amount radio group to a string amount stored in the activity's
 * defaultAmount field.
 */
package com.app.cornerstore.activity;

import android.widget.RadioGroup;

import com.app.cornerstore.R;

class LoginSecondRadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    final LoginSecondActivity activity;

    LoginSecondRadioChangeListener(LoginSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rb5k:
            this.activity.defaultAmount = "500";
            return;
            case R.id.rb1w:
            this.activity.defaultAmount = "1000";
            return;
            case R.id.rb1k5w:
            this.activity.defaultAmount = "1500";
            return;
            // Any other checked id, including -1 when the group is cleared, leaves defaultAmount
            // at its previous value.
            default:
            return;
        }
    }
}
