/*
 * Runnable that closes the upload screen with a slide-in-from-left transition, the reverse
 * direction of the slides the start runnables use to open a screen.
 */
package com.app.cornerstore.activity;

import com.app.cornerstore.R;

class UploadPictureFinishRunnable
        implements Runnable
{

    UploadPictureFinishRunnable(UploadPictureActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.finish();
        activity.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_from_right);
    }

    final UploadPictureActivity activity;
}
