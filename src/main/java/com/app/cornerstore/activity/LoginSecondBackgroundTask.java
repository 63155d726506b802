package com.app.cornerstore.activity;

class LoginSecondBackgroundTask extends org.androidannotations.api.BackgroundExecutor.Task {
    private final int count;
    final LoginSecondActivity_ activity;
    private final String value;

    LoginSecondBackgroundTask(LoginSecondActivity_ activity, String id, int delay, String tag, String value, int count) {
        super(id, delay, tag);
        this.activity = activity;
        this.value = value;
        this.count = count;
    }

    @Override
    public void execute() {
        // Any Throwable, Errors included, is passed to the process-wide default uncaught handler
        // rather than escaping execute().
        try {
            LoginSecondActivity_.callSuperUploadPhoto(this.activity, this.value, this.count);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

    }
}
