package com.app.cornerstore.activity;

/**
 * Defers CoudanActivity_.loadUserStore to the thread that runs this.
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
        CoudanActivity_.loadUserStore(activity);
    }

    final CoudanActivity_ activity;
}
