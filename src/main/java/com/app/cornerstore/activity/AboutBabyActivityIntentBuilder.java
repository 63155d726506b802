/*
 * Builds the intent that opens AboutBabyActivity_; when built from a fragment, startForResult goes
 * through that fragment so the result is delivered back to it.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

public class AboutBabyActivityIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<AboutBabyActivityIntentBuilder> {
    private Fragment fragment;

    public AboutBabyActivityIntentBuilder(Context context) {
        super(context, AboutBabyActivity_.class);
    }

    public AboutBabyActivityIntentBuilder(Fragment fragment) {
        super(fragment.getActivity(), AboutBabyActivity_.class);
        this.fragment = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // Null only when the Context constructor was used, so the superclass launch path handles
        // that case.
        if (this.fragment != null) {
            this.fragment.startActivityForResult(this.intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
}
