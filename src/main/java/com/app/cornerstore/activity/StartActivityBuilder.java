/*
 * Builds the launch intent for StartActivity_, which takes no extras, and starts it from a Context
 * or from an attached support Fragment.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

public class StartActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<StartActivityBuilder>
{

    public StartActivityBuilder(Context context)
    {
    	super(context,StartActivity_.class);
    }
    public StartActivityBuilder(Fragment fragment)
    {        super(fragment.getActivity(), StartActivity_.class);
        this.fragment = fragment;
    }
    @Override
    public void startForResult(int requestCode)
    {
        if(fragment != null)
        {
            // With a fragment, the result goes to the fragment's onActivityResult; otherwise the
            // superclass starts it from the context.
            fragment.startActivityForResult(intent, requestCode);
        } else
        {
            super.startForResult(requestCode);
        }
    }

    private Fragment fragment;
}
