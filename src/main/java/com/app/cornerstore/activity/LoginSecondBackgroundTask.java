/*
 * Queued task that runs the activity's photo upload for one file and slot off the UI thread
 * through BackgroundExecutor, using the id, delay and serial given at construction.
 */
package com.app.cornerstore.activity;

class LoginSecondBackgroundTask extends org.androidannotations.api.BackgroundExecutor.Task {
    private final int what;
    final LoginSecondActivity_ activity;
    private final String fileUrl;

    LoginSecondBackgroundTask(LoginSecondActivity_ activity, String id, int delay, String serial, String fileUrl, int what) {
        super(id, delay, serial);
        this.activity = activity;
        this.fileUrl = fileUrl;
        this.what = what;
    }

    @Override
    public void execute() {
        try {
            LoginSecondActivity_.callSuperUploadPhoto(this.activity, this.fileUrl, this.what);
        } catch (Throwable e) {
            // Any failure, Errors included, is passed to the default uncaught handler rather than
            // lost on the executor thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

    }
}
