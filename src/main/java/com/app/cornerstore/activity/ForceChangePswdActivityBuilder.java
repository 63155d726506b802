package com.app.cornerstore.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ForceChangePswdActivityBuilder extends ActivityIntentBuilder<ForceChangePswdActivityBuilder>
{

    private Fragment fragment;

    public ForceChangePswdActivityBuilder(Context context) {
        super(context, ForceChangePswdActivity_.class);
    }

    public ForceChangePswdActivityBuilder(Fragment fragment1) {
        super(fragment1.getActivity(), ForceChangePswdActivity_.class);
        fragment = fragment1;
    }

    public ForceChangePswdActivityBuilder mobile(String s) {
        return super.extra("mobile", s);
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
