/*
 * Builds the intent that opens ForceChangePswdActivity_, with an optional mobile extra. When built
 * from a Fragment, startForResult goes through that fragment, so the result reaches the fragment's
 * onActivityResult rather than the host activity's. When built from a Context, the base builder's
 * path is used.
 */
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

    public ForceChangePswdActivityBuilder(Fragment fragment) {
        super(fragment.getActivity(), ForceChangePswdActivity_.class);
        this.fragment = fragment;
    }

    public ForceChangePswdActivityBuilder mobile(String mobile) {
        return super.extra("mobile", mobile);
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
