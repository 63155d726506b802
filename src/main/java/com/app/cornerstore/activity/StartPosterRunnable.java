/*
 * Runnable that replaces the start screen with PosterActivity_, finishing the start activity and
 * using the platform fade animations instead of the app's slides.
 */
package com.app.cornerstore.activity;

import android.content.Intent;

class StartPosterRunnable
        implements Runnable
{

    StartPosterRunnable(StartActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        Intent intent = new Intent(activity, PosterActivity_.class);
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    final StartActivity activity;
}
