/*
 * Background task that fetches store information for one store id by calling the activity's remote
 * step off the UI thread through BackgroundExecutor.
 */
package com.app.cornerstore.activity;

class MainActivityBackgroundTask extends org.androidannotations.api.BackgroundExecutor.Task {
    final MainActivity_ activity;
    private final String storeId;

    MainActivityBackgroundTask(MainActivity_ activity, String id, int delay, String serial, String storeId) {
        super(id, delay, serial);
        this.activity = activity;
        this.storeId = storeId;
    }

    @Override
    public void execute() {
        try {
            MainActivity_.runRemoteStoreInfo(this.activity, this.storeId);
        } catch (Throwable e) {
            // Throwables are routed to the default uncaught handler so failures surface instead of
            // vanishing in the executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

    }
}
