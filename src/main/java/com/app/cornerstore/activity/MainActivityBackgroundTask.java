package com.app.cornerstore.activity;

class MainActivityBackgroundTask extends org.androidannotations.api.BackgroundExecutor.Task {
    final MainActivity_ activity;
    private final String value;

    MainActivityBackgroundTask(MainActivity_ activity, String id, int delay, String tag, String value) {
        super(id, delay, tag);
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void execute() {
        // Any Throwable, Errors included, is passed to the process-wide default uncaught handler
        // rather than escaping execute().
        try {
            MainActivity_.runRemoteStoreInfo(this.activity, this.value);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

    }
}
