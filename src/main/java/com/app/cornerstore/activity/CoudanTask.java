package com.app.cornerstore.activity;

class CoudanTask extends org.androidannotations.api.BackgroundExecutor.Task
{

    CoudanTask(CoudanActivity_ coudanactivity_, String s, int i, String s1)
    {
        super(s, i, s1);
        activity = coudanactivity_;
    }

    @Override
    public void execute()
    {
        try
        {
            CoudanActivity_.startLoading(activity);
            return;
        }
        catch(Throwable throwable)
        {
            // Failures, errors included, go to the default uncaught handler rather than being
            // lost. Nothing is rethrown.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

    final CoudanActivity_ activity;
}
