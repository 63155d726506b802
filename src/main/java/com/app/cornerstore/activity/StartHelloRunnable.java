/*
 * Runnable that replaces the start screen with HelloActivity_: it starts the new screen, finishes
 * the start activity, and then applies the slide-from-right transition.
 */
package com.app.cornerstore.activity;

import android.content.Intent;

import com.app.cornerstore.R;

class StartHelloRunnable
        implements Runnable
{

    StartHelloRunnable(StartActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        Intent intent = new Intent(activity, HelloActivity_.class);
        activity.startActivity(intent);
        activity.finish();
        // Set right after finish so the slide applies to this change of screens.
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }

    final StartActivity activity;
}
