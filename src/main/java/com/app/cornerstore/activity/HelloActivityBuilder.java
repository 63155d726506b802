/*
 * Builds the intent that opens HelloActivity_. When built from a Fragment, startForResult goes
 * through that fragment so the result is delivered to it. Otherwise the base builder starts the
 * activity from the context.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class HelloActivityBuilder extends ActivityIntentBuilder<HelloActivityBuilder>
{

    private Fragment fragment;

    public HelloActivityBuilder(Context context) {
        super(context, HelloActivity_.class);
    }

    public HelloActivityBuilder(Fragment fragment) {
        super(fragment.getActivity(), HelloActivity_.class);
        this.fragment = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
}
