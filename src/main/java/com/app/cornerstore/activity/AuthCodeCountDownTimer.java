package com.app.cornerstore.activity;

import android.os.CountDownTimer;

class AuthCodeCountDownTimer extends CountDownTimer
{

    final LoginFirstActivity activity;

    AuthCodeCountDownTimer(LoginFirstActivity loginfirstactivity, long l, long l1) {
        super(l, l1);
        this.activity = loginfirstactivity;
    }

    @Override
    public void onFinish() {
        activity.gainCodeButton.setText("\u91CD\u65B0\u83B7\u53D6\u9A8C\u8BC1\u7801");
        activity.gainCodeButton.setClickable(true);
        activity.gainCodeButton.setTextColor(activity.getResources().getColor(0x7f060000));
        activity.gainCodeButton.setBackgroundResource(0x7f02000d);
    }

    @Override
    public void onTick(long l) {
        activity.gainCodeButton.setText((new StringBuilder()).append(l / 1000L).append("\u79D2\u91CD\u65B0\u83B7\u53D6").toString());
        activity.gainCodeButton.setClickable(false);
        activity.gainCodeButton.setTextColor(activity.getResources().getColor(0x7f060008));
        activity.gainCodeButton.setBackgroundResource(0x7f02000e);
    }
}
