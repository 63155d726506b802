/*
 * Builds the intent that opens LoginFirstActivity_; an instance built from a fragment starts it
 * for result through that fragment, so the result arrives at the fragment.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

public class LoginFirstActivityIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<LoginFirstActivityIntentBuilder> {
    private Fragment fragment;

    public LoginFirstActivityIntentBuilder(Context context) {
        super(context, LoginFirstActivity_.class);
    }

    public LoginFirstActivityIntentBuilder(Fragment fragment) {
        super(fragment.getActivity(), LoginFirstActivity_.class);
        this.fragment = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // Set only by the Fragment constructor; otherwise the superclass starts the activity from
        // the plain Context.
        if (this.fragment != null) {
            this.fragment.startActivityForResult(this.intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
}
