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

    public HelloActivityBuilder(Fragment fragment1) {
        super(fragment1.getActivity(), HelloActivity_.class);
        fragment = fragment1;
    }

    @Override
    public void startForResult(int i) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, i);
        } else {
            super.startForResult(i);
        }
    }
}
