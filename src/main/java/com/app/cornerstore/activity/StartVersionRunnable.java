package com.app.cornerstore.activity;

import com.app.cornerstore.entity.VersionEntity;
import com.app.cornerstore.util.HttpSender;

/**
 * Carries the fetched version and sender to StartActivity_.callSuperVersionUpdate, so that call happens on
 * whichever thread runs this.
 */
class StartVersionRunnable
        implements Runnable
{

    StartVersionRunnable(StartActivity_ activity, VersionEntity version, HttpSender downloader)
    {
        this.activity = activity;
        this.version = version;
        this.downloader = downloader;
    }

    @Override
    public void run()
    {
        StartActivity_.callSuperVersionUpdate(activity, version, downloader);
    }

    final StartActivity_ activity;
    private final HttpSender downloader;
    private final VersionEntity version;
}
