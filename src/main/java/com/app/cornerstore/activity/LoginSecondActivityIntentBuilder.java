/*
 * Builds the intent that opens LoginSecondActivity_, carrying up to three string extras set by
 * chained calls before launch; instances built from a fragment start it for result through that
 * fragment.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

public class LoginSecondActivityIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<LoginSecondActivityIntentBuilder> {
    private Fragment fragment;

    public LoginSecondActivityIntentBuilder(Context context) {
        super(context, LoginSecondActivity_.class);
    }

    public LoginSecondActivityIntentBuilder(Fragment fragment) {
        super(fragment.getActivity(), LoginSecondActivity_.class);
        this.fragment = fragment;
    }

    /**
     * Each extra setter returns this builder so calls chain, as in recommendNum(a).userid(b); the
     * extra key is the literal string shown.
     */
    public LoginSecondActivityIntentBuilder recommendNum(String recommendNum) {
        return super.extra("recommendNum", recommendNum);
    }

    public LoginSecondActivityIntentBuilder userid(String userid) {
        return super.extra("userid", userid);
    }

    public LoginSecondActivityIntentBuilder salesman(String salesman) {
        return super.extra("salesman", salesman);
    }

    @Override
    public void startForResult(int requestCode) {
        // Null unless built from a fragment, in which case the fragment receives the result.
        if (this.fragment != null) {
            this.fragment.startActivityForResult(this.intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
}
