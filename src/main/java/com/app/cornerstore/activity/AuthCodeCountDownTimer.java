/*
 * Drives the auth-code button of LoginFirstActivity through a countdown. Each tick shows the
 * seconds left, makes the button unclickable and gives it white text on the default background.
 * onFinish sets a fixed label and makes the button clickable again, with red text on the click
 * background. It writes straight into the activity's gainCodeButton field, so that button must be
 * set before the timer starts.
 */
package com.app.cornerstore.activity;

import android.os.CountDownTimer;

import com.app.cornerstore.R;

class AuthCodeCountDownTimer extends CountDownTimer
{

    final LoginFirstActivity activity;

    AuthCodeCountDownTimer(LoginFirstActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.gainCodeButton.setText("\u91CD\u65B0\u83B7\u53D6\u9A8C\u8BC1\u7801");
        activity.gainCodeButton.setClickable(true);
        activity.gainCodeButton.setTextColor(activity.getResources().getColor(R.color.little_red));
        activity.gainCodeButton.setBackgroundResource(R.drawable.authcode_click_bg);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 59,400 ms left shows as 59.
        activity.gainCodeButton.setText(millisUntilFinished / 1000L + "\u79D2\u91CD\u65B0\u83B7\u53D6");
        activity.gainCodeButton.setClickable(false);
        activity.gainCodeButton.setTextColor(activity.getResources().getColor(R.color.white));
        activity.gainCodeButton.setBackgroundResource(R.drawable.authcode_default_bg);
    }
}
