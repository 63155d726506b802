package com.app.cornerstore.activity;

/**
 * Defers StartActivity_.callSuperNoNewVersion to the thread that runs this.
 */
class StartInitRunnable
        implements Runnable
{

    StartInitRunnable(StartActivity_ startactivity_)
    {
        activity = startactivity_;
    }

    @Override
    public void run()
    {
        StartActivity_.callSuperNoNewVersion(activity);
    }

    final StartActivity_ activity;
}
