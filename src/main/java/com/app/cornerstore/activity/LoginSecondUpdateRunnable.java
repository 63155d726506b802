package com.app.cornerstore.activity;

import com.app.cornerstore.entity.ResultBean;

/**
 * Holds the result and photo slot fixed at construction and hands both to the activity when run.
 */
class LoginSecondUpdateRunnable implements Runnable {
    private final ResultBean result;
    final LoginSecondActivity_ activity;
    private final int what;

    LoginSecondUpdateRunnable(LoginSecondActivity_ activity, ResultBean result, int what) {
        this.activity = activity;
        this.result = result;
        this.what = what;
    }

    @Override
    public void run() {
        LoginSecondActivity_.callSuperUiUploadPhoto(this.activity, this.result, this.what);
    }
}
