/*
 * Builds the intent that opens MainActivity_ with optional int page extras; instances built from a
 * fragment launch it for result through that fragment.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

public class MainActivityIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<MainActivityIntentBuilder> {
    private Fragment fragment;

    public MainActivityIntentBuilder(Context context) {
        super(context, MainActivity_.class);
    }

    public MainActivityIntentBuilder(Fragment fragment) {
        super(fragment.getActivity(), MainActivity_.class);
        this.fragment = fragment;
    }

    /**
     * The key here is "AddPage" with capitals, distinct from the lowercase "page" key below; both
     * setters chain by returning this builder.
     */
    public MainActivityIntentBuilder addPage(int addPage) {
        return super.extra("AddPage", addPage);
    }

    public MainActivityIntentBuilder page(int page) {
        return super.extra("page", page);
    }

    @Override
    public void startForResult(int requestCode) {
        // Null unless the Fragment constructor ran.
        if (this.fragment != null) {
            this.fragment.startActivityForResult(this.intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
}
