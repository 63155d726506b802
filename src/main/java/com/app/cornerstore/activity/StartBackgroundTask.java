/*
 * Background task, scheduled by id, delay and serial through BackgroundExecutor, that runs the
 * start screen's version check away from the calling thread.
 */
package com.app.cornerstore.activity;

class StartBackgroundTask extends org.androidannotations.api.BackgroundExecutor.Task
{

    StartBackgroundTask(StartActivity_ activity, String id, int delay, String serial)
    {
        super(id, delay, serial);
        this.activity = activity;
    }

    @Override
    public void execute()
    {
        try
        {
            StartActivity_.callSuperCheckVersion(activity);
            return;
        }
        catch(Throwable throwable)
        {
            // Any throwable from the check is passed to the default uncaught-exception handler on
            // the current thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

    final StartActivity_ activity;
}
