package com.app.cornerstore.activity;

/**
 * Defers StartActivity_.callSuperNoNewVersion to the thread that runs this.
 */
class StartInitRunnable
        implements Runnable
{

    StartInitRunnable(StartActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        StartActivity_.callSuperNoNewVersion(activity);
    }

    final StartActivity_ activity;
}
