package com.app.cornerstore.activity;

import com.app.cornerstore.entity.ResultBean;

/**
 * Holds the item and position fixed at construction and hands both to the activity when run.
 */
class LoginSecondUpdateRunnable implements Runnable {
    private final ResultBean item;
    final LoginSecondActivity_ activity;
    private final int position;

    LoginSecondUpdateRunnable(LoginSecondActivity_ activity, ResultBean item, int position) {
        this.activity = activity;
        this.item = item;
        this.position = position;
    }

    @Override
    public void run() {
        LoginSecondActivity_.callSuperUiUploadPhoto(this.activity, this.item, this.position);
    }
}
