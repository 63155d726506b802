package com.app.cornerstore.activity;

/**
 * Defers CoudanActivity_.injectExtras_ to the thread that runs this.
 */
class CoudanInitRunnable
        implements Runnable
{

    CoudanInitRunnable(CoudanActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        CoudanActivity_.callInjectExtras(activity);
    }

    final CoudanActivity_ activity;
}
