package com.app.cornerstore.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class GuideActivityBuilder extends ActivityIntentBuilder<GuideActivityBuilder>
{

    private Fragment fragment;

    public GuideActivityBuilder(Context context) {
        super(context, GuideActivity_.class);
    }

    public GuideActivityBuilder(Fragment fragment1) {
        super(fragment1.getActivity(), GuideActivity_.class);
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
